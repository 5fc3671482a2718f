/*
 * Signs an agent in against the stub server with two changes, switches home to its Changes page,
 * opens the search screen through the toolbar's search item and checks that a query leaves only
 * the change whose subject matches. Each step waits for the UI the next one needs: the search item
 * exists only after the toolbar menu is built, and the SearchView only after the search screen
 * lays out.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertNull;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeSearchTest {

    /** On home's Changes item the toolbar search opens the change search; typing finds the change by its subject. */
    @Test
    public void searchesChanges() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // Only the first of the two subjects contains "mail", so the query below matches one
        // change and the other serves as the negative check.
        ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        ChangeStore.of(account).add("Replace the core switch", agent, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.showChanges(null);
        shown(home, "Replace the core switch");

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        AppDriver.waitUntil(() -> toolbar.getMenu().findItem(R.id.menu_action_search) != null);
        toolbar.getMenu().performIdentifierAction(R.id.menu_action_search, 0);
        SearchActivity search = next(home, SearchActivity.class);
        AppDriver.waitUntil(() -> find(search.getWindow().getDecorView(), SearchView.class) != null);
        // Passing false sets the text without submitting it, so the results come from the screen
        // reacting to the typed query.
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("mail", false);
        shown(search, "Upgrade the mail server");
        assertNull(find(search.getWindow().getDecorView(), "Replace the core switch"));
    }
}
