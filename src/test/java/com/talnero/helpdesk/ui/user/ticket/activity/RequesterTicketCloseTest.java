/*
 * Robolectric test of a requester closing their own ticket. The test opens the ticket from the
 * portal list and picks the close action through TicketDetailActionsTest.choose. It then confirms
 * the dialog and polls the stored ticket's status.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.TicketStore;

/** A requester closes their own ticket from its detail (a class of its own: a requester signs in once a JVM). */
@RunWith(RobolectricTestRunner.class)
public class RequesterTicketCloseTest {

    /** The requester's detail offers close; once confirmed, the ticket is closed. */
    @Test
    public void closesMyTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "My laptop will not start", "It beeps twice.");
        // The activity that signIn returns is used only as the context for building the portal
        // list's intent.
        Activity list = AppDriver.start(RequesterPortalTicketListActivity.createIntent(AppDriver.signIn(requester)));
        TicketListTest.row(list, "My laptop will not start").performClick();
        Activity detail = AppDriver.next(list, TicketDetailActivity.class);

        TicketDetailActionsTest.choose(detail, R.string.close_action_name);
        // The latest dialog is awaited until it is showing and has its positive button, so the
        // click below is not made on a dialog that is not yet ready.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Closing is checked on the stored ticket, not on the screen.
        AppDriver.waitUntil(() -> ticket.status == TicketStore.CLOSED);
    }
}
