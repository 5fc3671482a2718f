/*
 * Signs an agent into an account that holds two catalog items, each in its own category, and opens
 * the service catalog from home. It then picks one category in the list's filter sheet and waits
 * until only that category's item is listed. The test moves from the account set up in the store,
 * through sign-in, to the list fragment and the option-chooser sheet that the fragment hosts.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CatalogStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ServiceCatalogTest {

    /**
     * An agent's catalog, opened from home's menu, lists the account's items through Flutter's
     * catalog library; a category picked in its filter lists that category's items alone.
     */
    @Test
    public void agentCatalogListsTheItemsOfTheChosenCategory() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        CatalogStore catalog = CatalogStore.of(account);
        // The items sit in different categories, so the "Software" filter must keep "Design suite"
        // and drop "Standing desk".
        catalog.addItem(catalog.addCategory("Hardware"), "Standing desk", "250");
        catalog.addItem(catalog.addCategory("Software"), "Design suite", "90");

        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showServiceCatalog();
        // Waiting for an item to show means the list fragment is attached before it is looked up
        // below.
        shown(home, "Standing desk");
        // The list fragment is found by its type among the activity's fragments, and get() throws
        // if none is attached.
        Fragment list = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(ServiceCatalogListFragment.class::isInstance).findFirst().get();
        list.getView().findViewById(R.id.btnFilter).performClick();
        // A one-element array lets the polling lambda hand out the view it finds, since a lambda
        // can only capture effectively final locals.
        View[] option = new View[1];
        AppDriver.waitUntil(() -> {
            Fragment sheet = list.getChildFragmentManager().findFragmentByTag("fragment_tag_option_chooser");
            if (sheet == null || sheet.getView() == null) {
                return false;
            }
            option[0] = AppDriver.findText(sheet.getView(), "Software");
            if (option[0] == null) {
                // When "Software" is not laid out yet, a scroll of one list height lets a later
                // poll see more rows.
                RecyclerView options = sheet.getView().findViewById(R.id.rv_options);
                options.scrollBy(0, options.getHeight());
            }
            return option[0] != null;
        });
        // Climbs from the matched text view up to the row that is the RecyclerView's direct child,
        // so the click goes to the whole option row.
        while (!(option[0].getParent() instanceof RecyclerView)) {
            option[0] = (View) option[0].getParent();
        }
        option[0].performClick();
        // The wait ends only when the chosen category's item is shown and the other item is gone.
        AppDriver.waitUntil(() -> AppDriver.findText(list.getView(), "Design suite") != null && AppDriver.findText(list.getView(), "Standing desk") == null);
    }
}
