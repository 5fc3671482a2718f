/*
 * Checks that the stale-push filter, turned on by two remote config values, drops a push stamped
 * an hour old for a blocked account. The values go into the stub server's store before sign-in,
 * and lazy application loading defers the app's start until then, so it reads them at launch.
 * After the fresh push is shown, no posted notification's title may hold the late ticket's
 * subject.
 */
package com.talnero.helpdesk.ui.user.notifications.receiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.talnero.helpdesk.AppDriver;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class StaleNotificationTest {

    /** With stale notifications blocked for the account, a push made an hour ago is dropped, and a fresh one is shown. */
    @Test
    public void dropsAPushThatComesTooLate() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket late = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.Ticket fresh = TicketStore.of(account).addTicket(requester, "Scanner is jammed", "Paper stuck");
        StubServer.store().remoteConfig.put("android_is_blocked_from_stale_notifications", "true");
        // The account list is a JSON array string holding only this account's id, so the block
        // applies to this account alone.
        StubServer.store().remoteConfig.put("android_customers_blocked_from_stale_notifications", "[\"" + account.id + "\"]");
        AppDriver.signIn(agent);

        // sendPush takes the push's sent time, and moving it one hour back is what makes this push
        // stale.
        PushMessageTest.sendPush(account, requester, late, "ticket_assigned_to_agent", Instant.now().minus(1, ChronoUnit.HOURS));
        PushMessageTest.showPush(account, requester, fresh, "ticket_assigned_to_agent");
        NotificationManager bar = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(bar).getAllNotifications().stream()
                .noneMatch(n -> String.valueOf(shadowOf(n).getContentTitle()).contains(late.subject)));
    }
}
