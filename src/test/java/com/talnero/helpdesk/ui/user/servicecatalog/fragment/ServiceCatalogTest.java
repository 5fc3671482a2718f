package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;

import android.app.Activity;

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
     * An agent's catalog comes through the Flutter engine, whose Dart side can't run here: the
     * stand-in engine's empty reply ends at the list's own error state.
     */
    @Test
    public void agentCatalogEndsAtTheErrorStateWithoutDart() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        CatalogStore catalog = CatalogStore.of(account);
        catalog.addItem(catalog.addCategory("Hardware"), "Standing desk", "250");

        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showConfirmation();
        shown(home, home.getString(R.string.fs_generic_something_wrong));
    }
}
