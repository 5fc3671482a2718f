/*
 * Tests a push notification's status action from end to end under Robolectric. An agent is signed
 * in and a ticket-assigned push is shown, and sending its first action's PendingIntent starts the
 * ticket detail screen. The test launches that intent itself and follows it to the create/edit
 * form. There it picks "Resolved" in the status chooser and saves. Success is judged on the stub
 * server's ticket record, not on the screen.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.notifications.receiver.PushMessageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketPushActionTest {

    /**
     * An agent told of a ticket assigned to them taps the push's status action: the ticket opens,
     * its properties form opens with the status chooser, the agent picks Resolved and saves.
     */
    @Test
    public void changesStatusFromThePushAction() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        AppDriver.signIn(agent);

        // Sending the PendingIntent only records the start; started(...) reads back the intent
        // aimed at the detail screen, which the test then launches with AppDriver.start.
        PushMessageTest.showPush(account, requester, ticket, "ticket_assigned_to_agent").actions[0].actionIntent.send();
        Intent open = PushMessageTest.started(TicketDetailActivity.class);
        FragmentActivity form = (FragmentActivity) AppDriver.next(AppDriver.start(open), TicketCreateEditActivity.class);
        // A one-slot array lets the polling lambda hand the found view back out.
        View[] option = new View[1];
        AppDriver.waitUntil(() -> {
            for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
                // The option chooser is a child fragment of one of the form's fragments, so each
                // top-level fragment's child manager is searched on every poll.
                Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
                if (sheet != null && sheet.getView() != null) {
                    option[0] = AppDriver.findText(sheet.getView(), "Resolved");
                }
            }
            return option[0] != null;
        });
        // findText yields the label, so the loop climbs to the RecyclerView's direct child, the
        // row whose click selects the option.
        while (!(option[0].getParent() instanceof RecyclerView)) {
            option[0] = (View) option[0].getParent();
        }
        option[0].performClick();
        // This tap on content_frame is the save step; the wait below passes only once the server
        // record reaches RESOLVED.
        AppDriver.tap(form, R.id.content_frame);

        AppDriver.waitUntil(() -> ticket.status == TicketStore.RESOLVED);
    }
}
