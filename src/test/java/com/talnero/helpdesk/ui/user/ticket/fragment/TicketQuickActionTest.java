package com.talnero.helpdesk.ui.user.ticket.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketQuickActionTest {

    /** The agent taps a row's status card, picks Resolved from the sheet, and the ticket is resolved. */
    @Test
    public void setsStatusFromTheRow() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");

        Activity home = TicketListTest.openTickets(agent);
        pickStatus(home, "Printer is on fire", "Resolved");

        AppDriver.waitUntil(() -> ticket.status == TicketStore.RESOLVED);
    }

    /**
     * Resolving from the status card a ticket whose field required for closure is empty: the
     * ticket stays open and the ticket form opens in its edit mode for that ticket.
     */
    @Test
    public void opensFormForFieldsRequiredToResolve() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.of(account).requiredForClosure.add("responder_id");

        Activity home = TicketListTest.openTickets(agent);
        pickStatus(home, "Printer is on fire", "Resolved");

        TicketCreateEditActivity form = AppDriver.next(home, TicketCreateEditActivity.class);
        assertEquals(String.valueOf(ticket.id), form.getIntent().getStringExtra("EXTRA_KEY_DISPLAY_ID"));
        assertEquals(TicketStore.OPEN, ticket.status);
    }

    /** Taps the status card of the row that shows the subject and picks the status from the sheet it opens. */
    private static void pickStatus(Activity home, String subject, String status) {
        View card = AppDriver.findText(TicketListTest.row(home, subject), "Open");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        View[] option = new View[1];
        AppDriver.waitUntil(() -> {
            DialogFragment sheet = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            return sheet != null && sheet.getView() != null && (option[0] = AppDriver.findText(sheet.getView(), status)) != null;
        });
        while (!(option[0].getParent() instanceof RecyclerView)) {
            option[0] = (View) option[0].getParent();
        }
        option[0].performClick();
    }
}
