package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketBulkActionsTest;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketMergeTest {

    /**
     * The agent merges two selected tickets, adds a third to the merge from the screen's search
     * (by subject), picks the primary ticket and confirms: both others are closed into it.
     */
    @Test
    public void addsTicketFoundBySearchToMerge() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket primary = tickets.addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.Ticket duplicate = tickets.addTicket(requester, "Printer smokes", "Again");
        TicketStore.Ticket found = tickets.addTicket(requester, "Toner leaks everywhere", "Floor 2");

        Activity home = TicketListTest.openTickets(agent);
        TicketBulkActionsTest.select(home, R.id.action_bulk_merge, "Printer smokes", "Printer is on fire");
        FragmentActivity merge = (FragmentActivity) AppDriver.next(home, TicketMergeActivity.class);
        TicketListTest.row(merge, "Printer is on fire");
        shadowOf(merge).clickMenuItem(R.id.add_filter);

        addTonerTicketFromSheet(merge);

        // The sheet closes on the merge list, which now holds the ticket found: its top row is picked as primary.
        ((RecyclerView) merge.findViewById(R.id.rv_merge_ticket_list)).scrollToPosition(0);
        TicketListTest.row(merge, "Printer is on fire").performClick();
        AppDriver.tap(merge, R.id.b_merge_tickets);
        Activity confirm = AppDriver.next(merge, TicketMergeConfirmationActivity.class);
        AppDriver.tap(confirm, R.id.b_confirm_merge);

        AppDriver.waitUntil(() -> found.status == TicketStore.CLOSED && duplicate.status == TicketStore.CLOSED);
        assertEquals(TicketStore.OPEN, primary.status);
    }

    /**
     * The merge screen is recreated (the device turned) while its search sheet is open: the ticket
     * picked on the sheet it brings back is added to the merge all the same.
     */
    @Test
    public void addsTicketFoundBySearchAfterTheScreenIsRecreated() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        tickets.addTicket(requester, "Printer is on fire", "Smoke everywhere");
        tickets.addTicket(requester, "Printer smokes", "Again");
        tickets.addTicket(requester, "Toner leaks everywhere", "Floor 2");

        Activity home = TicketListTest.openTickets(agent);
        TicketBulkActionsTest.select(home, R.id.action_bulk_merge, "Printer smokes", "Printer is on fire");
        FragmentActivity first = (FragmentActivity) AppDriver.next(home, TicketMergeActivity.class);
        TicketListTest.row(first, "Printer is on fire");
        shadowOf(first).clickMenuItem(R.id.add_filter);
        searchSheet(first);
        FragmentActivity merge = (FragmentActivity) AppDriver.recreate(first);

        addTonerTicketFromSheet(merge);

        AppDriver.waitUntil(() -> merge.getSupportFragmentManager().findFragmentByTag("TICKET_MERGE_SEARCH_FRAGMENT_TAG") == null);
        TicketListTest.row(merge, "Toner leaks everywhere");
    }

    /**
     * A ticket deleted after the merge screen listed it: the server refuses the merge, the screen
     * shows the server's reason and opens no confirmation, and the primary ticket stays open.
     */
    @Test
    public void showsServerRefusalOfMerge() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket primary = tickets.addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.Ticket duplicate = tickets.addTicket(requester, "Printer smokes", "Again");

        Activity home = TicketListTest.openTickets(agent);
        TicketBulkActionsTest.select(home, R.id.action_bulk_merge, "Printer smokes", "Printer is on fire");
        Activity merge = AppDriver.next(home, TicketMergeActivity.class);
        TicketListTest.row(merge, "Printer is on fire").performClick();
        duplicate.deleted = true;
        AppDriver.tap(merge, R.id.b_merge_tickets);

        AppDriver.waitUntil(() -> AppDriver.findText(merge.getWindow().getDecorView(), "No such ticket " + duplicate.id) != null);
        for (Intent started; (started = shadowOf(merge).getNextStartedActivity()) != null; ) {
            assertNotEquals(TicketMergeConfirmationActivity.class.getName(), started.getComponent().getClassName());
        }
        assertEquals(TicketStore.OPEN, primary.status);
    }

    /** On the merge screen's search sheet, searches "toner", picks the ticket found and adds it to the merge. */
    private static void addTonerTicketFromSheet(FragmentActivity merge) {
        View sheet = searchSheet(merge);
        ((SearchView) sheet.findViewById(R.id.sv_search)).setQuery("toner", false);
        AppDriver.waitUntil(() -> AppDriver.findText(sheet, "Toner leaks everywhere") != null);
        View result = AppDriver.findText(sheet, "Toner leaks everywhere");
        while (!(result.getParent() instanceof RecyclerView)) {
            result = (View) result.getParent();
        }
        result.performClick();
        AppDriver.tap(sheet.findViewById(R.id.on_add_tickets_clicked));
    }

    /** The search sheet that the merge screen shows, once it is laid out. */
    private static View searchSheet(FragmentActivity merge) {
        DialogFragment[] sheet = new DialogFragment[1];
        AppDriver.waitUntil(() -> (sheet[0] = (DialogFragment) merge.getSupportFragmentManager()
                .findFragmentByTag("TICKET_MERGE_SEARCH_FRAGMENT_TAG")) != null && sheet[0].getDialog() != null
                && sheet[0].getDialog().findViewById(R.id.sv_search) != null);
        return sheet[0].getDialog().getWindow().getDecorView();
    }
}
