/*
 * Tests two ways into the global SearchActivity for a signed-in agent: the Search control on
 * home's Tickets page, and the launcher's dynamic shortcut with id "Search". The first flow picks
 * the Tickets tab and waits for TicketListFragment's view to show "Search". It taps it, types
 * "printer", and expects only the matching one of two tickets. Both flows take a non-empty pager
 * adapter as the sign that search has loaded its tabs.
 */
package com.talnero.helpdesk.ui.user.search.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The Search that the Tickets page's toolbar shows, as home's other pages do, opens the global search on the
     * tickets tab; typing finds the ticket.
     */
    @Test
    public void toolbarSearchFindsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "Printer on fire", "Smoke");
        TicketStore.of(account).addTicket(requester, "Mouse missing", "Gone");
        Activity home = AppDriver.signIn(agent);

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        // The bottom menu is filled only after sign-in, so selecting an item while the menu is
        // still empty would have nothing to select.
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        navigation.setSelectedItemId(NavigationAction.Action.TICKETS.getValue());
        TextView[] shownSearch = new TextView[1];
        // The one-element array lets the lambda hand the found view out. The fragment check runs
        // first, so find searches only the tickets page and not an earlier page that also shows
        // Search.
        AppDriver.waitUntil(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.content) instanceof TicketListFragment
                && (shownSearch[0] = find(((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.content).getView(), "Search")) != null);
        AppDriver.tap(shownSearch[0]);
        SearchActivity search = next(home, SearchActivity.class);
        AppDriver.waitUntil(() -> search.pagerAdapter.getCount() > 0);
        // With submit false nothing is submitted, so the typed query text alone must narrow the
        // list to the printer ticket.
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("printer", false);
        shown(search, "Printer on fire");
        assertNull(find(search.getWindow().getDecorView(), "Mouse missing"));
    }

    /** The launcher's "Search" shortcut opens the global search. */
    @Test
    public void searchShortcutOpensSearch() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);
        // findFirst().get() throws if sign-in published no shortcut with id "Search", which fails
        // the test.
        Intent shortcut = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(each -> each.getId().equals("Search")).findFirst().get().getIntent();
        SearchActivity search = next(AppDriver.start(shortcut), SearchActivity.class);
        AppDriver.waitUntil(() -> search.pagerAdapter.getCount() > 0);
    }
}
