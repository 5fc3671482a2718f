package com.talnero.helpdesk.ui.user.ticket.fragment;


import android.app.Activity;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

    /** The agent opens Tickets from home and sees the seeded ticket in the list. */
    @Test
    public void listsTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");

        Activity home = openTickets(agent);

        AppDriver.waitUntil(() -> AppDriver.findText(home.getWindow().getDecorView(), "Printer is on fire") != null);
    }

    /** The agent long-presses a row, picks it up from the selection's menu, and the ticket is theirs. */
    @Test
    public void picksUpSelectedTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");

        Activity home = openTickets(agent);
        View row = row(home, "Printer is on fire");
        row.performLongClick();
        TicketListFragment list = (TicketListFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("TICKETS");
        ActionMode selection = ReflectionHelpers.getField(list.adapter, "actionMode");
        selection.getMenu().performIdentifierAction(R.id.action_bulk_pick_up, 0);

        AppDriver.waitUntil(() -> Long.valueOf(agent.id).equals(ticket.responderId));
    }

    /** The view that shows the text, else null after scrolling the lists a screen down, as a user does. */
    private static View scrollTo(View window, String text) {
        View found = AppDriver.findText(window, text);
        if (found == null) {
            scrollDown(window);
        }
        return found;
    }

    private static void scrollDown(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollDown(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The list row that shows the text, once the list shows it. */
    public static View row(Activity home, String text) {
        View[] row = new View[1];
        AppDriver.waitUntil(() -> (row[0] = scrollTo(home.getWindow().getDecorView(), text)) != null);
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        return row[0];
    }

    /**
     * Signs in and opens home at its Tickets tab with the intent the app's navigator builds for
     * it (ApprovalNavigator.getTicketsIntent; home's own first tab, to-do, doesn't open here yet).
     * The notification-permission request that this home makes first is answered as a user who allows it.
     */
    public static Activity openTickets(Store.User user) throws Exception {
        Activity signedIn = AppDriver.signIn(user);
        return AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(signedIn, NavigationAction.Action.TICKETS)));
    }
}
