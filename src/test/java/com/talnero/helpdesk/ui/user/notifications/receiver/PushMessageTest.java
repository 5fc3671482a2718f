package com.talnero.helpdesk.ui.user.notifications.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.gson.Gson;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** A push about a ticket assigned to the agent is shown in the notification bar, under its account's summary; tapping it opens the ticket. */
    @Test
    public void showsAPushAndOpensItsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        AppDriver.signIn(agent);

        showPush(account, requester, ticket, "ticket_assigned_to_agent").contentIntent.send();
        NotificationManager bar = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String title = RuntimeEnvironment.getApplication().getString(R.string.notif_title);
        AppDriver.waitUntil(() -> shadowOf(bar).getAllNotifications().stream().anyMatch(n ->
                (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && title.equals(String.valueOf(shadowOf(n).getContentTitle()))));
        Intent open = started(TicketDetailActivity.class);
        assertEquals(String.valueOf(ticket.id), String.valueOf(open.getExtras().get("EXTRA_KEY_TICKET_ID")));
    }

    /** The intent of the screen of the given class that the app starts, the screens that it starts before passed over. */
    public static Intent started(Class<?> screen) {
        Intent open;
        do {
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!open.getComponent().getClassName().equals(screen.getName()));
        return open;
    }

    /** Sends the push the server sends when the actor's action (e.g. the ticket assigned to an agent) happens on the ticket; returns it as the bar shows it. */
    public static Notification showPush(Store.Account account, Store.User actor, TicketStore.Ticket ticket, String action) {
        sendPush(account, actor, ticket, action, java.time.Instant.now());
        NotificationManager bar = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification[] shown = new Notification[1];
        AppDriver.waitUntil(() -> (shown[0] = shadowOf(bar).getAllNotifications().stream()
                .filter(n -> String.valueOf(shadowOf(n).getContentTitle()).contains(ticket.subject)).findFirst().orElse(null)) != null);
        return shown[0];
    }

    /** Sends the push that the server sends, made at the given time, about the actor's action on the ticket. */
    public static void sendPush(Store.Account account, Store.User actor, TicketStore.Ticket ticket, String action, java.time.Instant createdAt) {
        Application app = RuntimeEnvironment.getApplication();
        String now = createdAt.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        Gson gson = new Gson();
        String payload = gson.toJson(Map.of("id", "501", "actor", actor.name, "action", action,
                "object", ticket.humanDisplayId(), "notification_type", action, "custom", "{}",
                "created_at", now, "account_id", String.valueOf(account.id), "seen_at", now,
                "extra", gson.toJson(Map.of("actor_id", String.valueOf(actor.id), "subject", ticket.subject,
                        "title", ticket.subject, "display_id", ticket.humanDisplayId(), "created_at", now, "updated_at", now))));
        app.sendBroadcast(new Intent("action_push_notification_broadcast_message_received")
                .setClass(app, GcmPushNotificationReceiver.class).putExtra("PAYLOAD", payload)
                .putExtra("KEY_CURR_NOTIFICATION_TIME_MILLIS", System.currentTimeMillis()));
    }
}
