/*
 * Tests the ticket list's multi-select actions against the stub server and checks the server's
 * ticket records rather than the screen. Each test builds an account with an agent and a
 * requester, adds tickets, and opens the list as the agent. It then calls select to start
 * selection mode and run one menu action. pickView switches first to the Spam or Trash view when
 * the tickets start out spam or deleted. closeLeavingFailures confirms both dialogs of a bulk
 * close that some tickets fail and returns the screen that lists them. The two closure-rule tests
 * build on that screen.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketListActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketPropertiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketBulkActionsTest {

    /** The agent selects two tickets, closes them from the selection's menu and confirms: both are closed. */
    @Test
    public void closesSelectedTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket first = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.Ticket second = TicketStore.of(account).addTicket(requester, "Printer smokes", "Again");

        Activity home = TicketListTest.openTickets(agent);
        select(home, R.id.action_bulk_close, "Printer smokes", "Printer is on fire");
        // getLatestDialog is null until some dialog has been shown, so it is checked before
        // isShowing.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        AppDriver.waitUntil(() -> first.status == TicketStore.CLOSED && second.status == TicketStore.CLOSED);
    }

    /** The agent marks a selected ticket as spam and lets the undo bar go: the ticket is spam. */
    @Test
    public void marksSelectedTicketsAsSpam() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Cheap watches", "Buy now");

        Activity home = TicketListTest.openTickets(agent);
        // No undo is pressed; the wait simply polls the server record until the spam flag is set.
        select(home, R.id.action_bulk_spam, "Cheap watches");

        AppDriver.waitUntil(() -> ticket.spam);
    }

    /** The agent deletes a selected ticket and lets the undo bar go: the ticket is in the trash. */
    @Test
    public void deletesSelectedTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Old test ticket", "Ignore");

        Activity home = TicketListTest.openTickets(agent);
        select(home, R.id.action_bulk_delete, "Old test ticket");

        AppDriver.waitUntil(() -> ticket.deleted);
        // A plain delete keeps the record in the store with its deleted flag, so the count stays
        // at 1; only delete forever removes it.
        assertEquals(1, TicketStore.of(account).tickets.size());
    }

    /**
     * The agent closes two tickets, one of them with no agent while closure requires one: the
     * other closes, and fixing the failures lists the one left open.
     */
    @Test
    public void fixesTicketsTheBulkCloseLeftOpen() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // Making responder_id required for closure makes the close fail for any ticket without an
        // agent, here the first one added.
        TicketStore.of(account).requiredForClosure.add("responder_id");
        TicketStore.Ticket unassigned = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.Ticket assigned = TicketStore.of(account).addTicket(requester, "Printer smokes", "Again");
        // Only this ticket meets the closure rule, so the bulk close splits: one closes, one
        // fails.
        assigned.responderId = agent.id;

        // Subjects go in list order, newest first, which puts the later-added "Printer smokes"
        // first.
        Activity failed = closeLeavingFailures(TicketListTest.openTickets(agent), "Printer smokes", "Printer is on fire");

        assertEquals(TicketStore.CLOSED, assigned.status);
        assertEquals(TicketStore.OPEN, unassigned.status);
        TicketListTest.row(failed, "Printer is on fire");
    }

    /**
     * From the list the bulk close left open, the agent opens the ticket's properties, picks the
     * agent that closure requires and saves: the ticket is closed with that agent.
     */
    @Test
    public void closesATicketLeftOpenFromItsProperties() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).requiredForClosure.add("responder_id");
        TicketStore.Ticket unassigned = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");

        Activity failed = closeLeavingFailures(TicketListTest.openTickets(agent), "Printer is on fire");
        TicketListTest.row(failed, "Printer is on fire").performClick();
        FragmentActivity properties = (FragmentActivity) AppDriver.next(failed, TicketBulkCloseFailedTicketPropertiesActivity.class);
        View[] option = new View[1];
        AppDriver.waitUntil(() -> (option[0] = AppDriver.findText(properties.getWindow().getDecorView(), "Agent")) != null);
        // The climb stops at the child of vg_form_field_holder, the whole Agent field. Searching
        // within it finds that field's "--" value and not some other field's.
        while (((View) option[0].getParent()).getId() != R.id.vg_form_field_holder) {
            option[0] = (View) option[0].getParent();
        }
        AppDriver.findText(option[0], "--").performClick();
        // Cleared so the wait below cannot pass on the "Agent" label found above.
        option[0] = null;
        // As on the form, the chooser sheet sits in a child fragment manager, so every fragment of
        // the activity is tried on each poll.
        AppDriver.waitUntil(() -> {
            for (Fragment form : properties.getSupportFragmentManager().getFragments()) {
                Fragment sheet = form.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
                if (sheet != null && sheet.getView() != null) {
                    option[0] = AppDriver.findText(sheet.getView(), "Alex Agent");
                }
            }
            return option[0] != null;
        });
        while (!(option[0].getParent() instanceof RecyclerView)) {
            option[0] = (View) option[0].getParent();
        }
        option[0].performClick();
        // Saving is a tap on content_frame inside the properties fragment. The ticket closes only
        // if the picked agent now meets the closure rule.
        AppDriver.tap(properties.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TICKET_PROPERTIES").getView().findViewById(R.id.content_frame));

        AppDriver.waitUntil(() -> unassigned.status == TicketStore.CLOSED);
        // The cast makes both arguments primitive, so the values are compared rather than boxed
        // objects.
        assertEquals(agent.id, (long) unassigned.responderId);
    }

    /** Bulk-closes the tickets and confirms both dialogs: the list of those left open that it opens. */
    static Activity closeLeavingFailures(Activity home, String... subjects) {
        select(home, R.id.action_bulk_close, subjects);
        // The first dialog asks to confirm the bulk close.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        // getLatestDialog keeps returning the confirm dialog until another appears, so the
        // identity check waits for the second dialog, the one about the failures.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Confirming that second dialog starts the failure list from home, which AppDriver.next
        // returns.
        return AppDriver.next(home, TicketBulkCloseFailedTicketListActivity.class);
    }

    /** In the Spam view, the agent marks a selected ticket as not spam: it is back among the tickets. */
    @Test
    public void unmarksSelectedSpam() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Not spam after all", "Real question");
        // The ticket starts as spam so that the Spam view has it to select.
        ticket.spam = true;

        Activity home = TicketListTest.openTickets(agent);
        pickView(home, "Spam");
        select(home, R.id.action_bulk_unspam, "Not spam after all");

        AppDriver.waitUntil(() -> !ticket.spam);
    }

    /** In the Trash, the agent restores a selected ticket and lets the undo bar go: it is out of the trash. */
    @Test
    public void restoresSelectedTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Deleted by mistake", "Needed");
        // Starts in the trash so that the Trash view lists it.
        ticket.deleted = true;

        Activity home = TicketListTest.openTickets(agent);
        pickView(home, "Trash");
        select(home, R.id.action_bulk_restore, "Deleted by mistake");

        AppDriver.waitUntil(() -> !ticket.deleted);
    }

    /** In the Trash, the agent deletes a selected ticket forever and lets the undo bar go: it is gone. */
    @Test
    public void deletesSelectedTicketsForever() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket kept = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Old test ticket", "Ignore");
        ticket.deleted = true;

        Activity home = TicketListTest.openTickets(agent);
        pickView(home, "Trash");
        select(home, R.id.action_bulk_delete_forever, "Old test ticket");

        // Delete forever takes the record out of the store, so the lookup turns null. The
        // untouched ticket is still found, which shows only the selection was removed.
        AppDriver.waitUntil(() -> TicketStore.of(account).ticket(ticket.id) == null);
        assertEquals(kept, TicketStore.of(account).ticket(kept.id));
    }

    /** Opens the list's views from the toolbar's navigation button and picks the named one, scrolling down to it. */
    static void pickView(Activity home, String name) {
        TicketListFragment[] shown = new TicketListFragment[1];
        // Polls until the fragment tagged TICKETS exists and has its view, since its toolbar is
        // read next.
        AppDriver.waitUntil(() -> (shown[0] = (TicketListFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("TICKETS")) != null && shown[0].getView() != null);
        TicketListFragment list = shown[0];
        Toolbar toolbar = list.getView().findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, the navigation button among them,
        // which opens the views sheet.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        View[] row = new View[1];
        AppDriver.waitUntil(() -> {
            DialogFragment sheet = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("fragment_tag_section_option_chooser");
            if (sheet == null || sheet.getView() == null) {
                return false;
            }
            row[0] = AppDriver.findText(sheet.getView(), name);
            // When the name is not bound to a visible row yet, the list scrolls by one height. The
            // next poll searches again, so each miss moves further down.
            if (row[0] == null) {
                RecyclerView options = sheet.getView().findViewById(R.id.rv_options);
                options.scrollBy(0, options.getHeight());
            }
            return row[0] != null;
        });
        View item = row[0];
        // Climb from the label to the row itself, the RecyclerView's direct child, whose click
        // picks the view.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** Long-presses the first row, taps the others (in the list's order, newest first), and picks the action from the selection's menu. */
    public static void select(Activity home, int action, String... subjects) {
        // The long press starts selection mode with the first subject and the clicks add the rest.
        // An empty subjects array fails here on subjects[0].
        TicketListTest.row(home, subjects[0]).performLongClick();
        for (int i = 1; i < subjects.length; i++) {
            TicketListTest.row(home, subjects[i]).performClick();
        }
        TicketListFragment list = (TicketListFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("TICKETS");
        // The selection's ActionMode is read from the adapter's private actionMode field.
        // performIdentifierAction then runs the menu item as a tap on it would.
        ActionMode selection = ReflectionHelpers.getField(list.adapter, "actionMode");
        selection.getMenu().performIdentifierAction(action, 0);
    }
}
