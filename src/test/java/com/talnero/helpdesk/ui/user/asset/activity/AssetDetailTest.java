package com.talnero.helpdesk.ui.user.asset.activity;

import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AssetDetailTest {

    /** An asset of the list opens its detail: its type, and in the overview the user it is used by. */
    @Test
    public void showsAssetDetail() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);

        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showAssets();
        tapRow(home, "Dell Latitude 7420");
        Activity detail = next(home, AssetDetailActivity.class);
        shown(detail, "Laptop");
        shown(detail, "Alex Agent");
    }
}
