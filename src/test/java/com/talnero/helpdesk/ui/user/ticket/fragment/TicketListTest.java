package com.talnero.helpdesk.ui.user.ticket.fragment;

import static org.robolectric.Shadows.shadowOf;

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
import com.talnero.helpdesk.ui.user.todo.activity.TodoCoachMarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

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

    /** The agent sorts the list by priority from its sort bar: the urgent ticket, though older, comes first. */
    @Test
    public void sortsTicketsByPriority() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "Server room flooded", "Water everywhere").priority = 4;
        TicketStore.of(account).addTicket(requester, "Mouse is slow", "Sometimes").priority = 1;

        Activity home = openTickets(agent);
        RecyclerView list = (RecyclerView) row(home, "Mouse is slow").getParent();
        // Newest first until sorted.
        AppDriver.waitUntil(() -> AppDriver.findText(list.getChildAt(0), "Mouse is slow") != null);
        home.findViewById(R.id.sort_container).performClick();
        TicketListFragment tickets = (TicketListFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("TICKETS");
        AppDriver.waitUntil(() -> tickets.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_SORT") != null
                && tickets.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_SORT").getView() != null);
        RecyclerView options = tickets.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_SORT").getView().findViewById(R.id.list_view);
        AppDriver.waitUntil(() -> AppDriver.findText(options, home.getString(R.string.ticket_sort_option_priority)) != null);
        View option = AppDriver.findText(options, home.getString(R.string.ticket_sort_option_priority));
        while (option.getParent() != options) {
            option = (View) option.getParent();
        }
        option.performClick();

        AppDriver.waitUntil(() -> list.getChildCount() > 0 && AppDriver.findText(list.getChildAt(0), "Server room flooded") != null);
    }

    /** More tickets than a page holds: scrolling to the list's end loads the next page, with the oldest ticket. */
    @Test
    public void loadsTheNextPage() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "The oldest ticket", "First");
        for (int i = 1; i <= 30; i++) {
            TicketStore.of(account).addTicket(requester, "Routine request " + i, "Later");
        }

        Activity home = openTickets(agent);

        row(home, "The oldest ticket");
    }

    /** The view that shows the text, else null after scrolling the lists a screen down, as a user does. */
    static View scrollTo(View window, String text) {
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
        Activity signedIn = signInToLoadedHome(user);
        return AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(signedIn, NavigationAction.Action.TICKETS)));
    }

    /**
     * Signs in and waits, as a user does, until home's first page (to-do) has loaded and asked for
     * its coach mark. The screens the app starts are taken last first (AppDriver.next), so a coach
     * mark asked for later would be taken for the next screen that the test starts.
     */
    public static Activity signInToLoadedHome(Store.User user) throws Exception {
        Activity home = AppDriver.signIn(user);
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null && TodoCoachMarkActivity.class.getName()
                .equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        return home;
    }
}
