/*
 * Drives the push-reply path in Robolectric. A requester raises a ticket and signs in.
 * PushMessageTest.showPush then posts a "public_note_created" push sent as the agent, and the test
 * fires the notification's first action. It checks that the action's title is the reply string
 * resource, and that the pending intent starts FSFlutterCommonActivity with args naming the
 * support-portal reply route for the ticket's id.
 */
package com.talnero.helpdesk.ui.user.notifications.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.routes.AppRoute;
import app.routes.FSFlutterCommonArgs;
import stubserver.Store;
import stubserver.TicketStore;
import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity;

@RunWith(RobolectricTestRunner.class)
public class ReplyFromPushTest {

    /**
     * A requester told of an agent's public note replies from the push: its Reply action opens the
     * portal's reply screen (Flutter's) for that ticket.
     */
    @Test
    public void requesterRepliesFromPush() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        AppDriver.signIn(requester);

        Application app = RuntimeEnvironment.getApplication();
        // The first action is taken as Reply, and the title check on the next line confirms it
        // before the intent is sent.
        Notification.Action reply = PushMessageTest.showPush(account, agent, ticket, "public_note_created").actions[0];
        assertEquals(app.getString(R.string.notification_action_reply), String.valueOf(reply.title));
        reply.actionIntent.send();
        // The args are read back as the parcelable extra "KEY_ARGS"; the route compares equal only
        // with the id passed as a string, so ticket.id is converted with String.valueOf.
        FSFlutterCommonArgs args = PushMessageTest.started(FSFlutterCommonActivity.class).getParcelableExtra("KEY_ARGS");
        assertEquals(new AppRoute.SupportPortalTicketReply(String.valueOf(ticket.id)), args.getScreen());
    }
}
