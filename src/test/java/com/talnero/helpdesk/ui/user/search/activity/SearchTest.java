package com.talnero.helpdesk.ui.user.search.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Home's toolbar search opens the global search on the tickets tab; typing finds the ticket. */
    @Test
    public void toolbarSearchFindsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "Printer on fire", "Smoke");
        TicketStore.of(account).addTicket(requester, "Mouse missing", "Gone");
        Activity home = AppDriver.signIn(agent);

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        AppDriver.waitUntil(() -> toolbar.getMenu().findItem(R.id.menu_action_search) != null);
        toolbar.getMenu().performIdentifierAction(R.id.menu_action_search, 0);
        SearchActivity search = next(home, SearchActivity.class);
        AppDriver.waitUntil(() -> search.pagerAdapter.getCount() > 0);
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("printer", false);
        shown(search, "Printer on fire");
        assertNull(find(search.getWindow().getDecorView(), "Mouse missing"));
    }

    /** The launcher's "Search" shortcut opens the global search. */
    @Test
    public void searchShortcutOpensSearch() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);
        Intent shortcut = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(each -> each.getId().equals("Search")).findFirst().get().getIntent();
        SearchActivity search = next(AppDriver.start(shortcut), SearchActivity.class);
        AppDriver.waitUntil(() -> search.pagerAdapter.getCount() > 0);
    }
}
