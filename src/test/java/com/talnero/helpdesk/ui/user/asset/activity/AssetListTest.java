/*
 * Checks the lookup of assets by a scanned tag. Two assets of one type share a tag value. The
 * scanner screen's result is fed back to home, and the list screen it opens must show both assets.
 * Tapping the second asset must then open its own detail.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.ocr.OcrBarcodeScannerActivity;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AssetListTest {

    /** A scanned tag that two assets carry lists both; the second row of the list opens that asset. */
    @Test
    public void browsesTheScannedAssets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        AssetStore.CiType laptops = assets.addType("Laptop", "asset_tag");
        // Both assets get the same tag, so the scan matches two assets and the app reaches the
        // list screen.
        assets.add("Dell Latitude 7420", laptops, agent).fields.put("asset_tag", "TAG-0042");
        assets.add("Lenovo ThinkPad X1", laptops, agent).fields.put("asset_tag", "TAG-0042");

        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showAssets();
        // Waiting for the first asset confirms that home's asset view has loaded before the scan
        // button is tapped.
        shown(home, "Dell Latitude 7420");
        home.findViewById(R.id.fab_scan).performClick();
        // The scanner screen's own intent is kept because Robolectric matches a delivered result
        // to the request that started it.
        Intent scan = next(home, OcrBarcodeScannerActivity.class).getIntent();
        // The scanned text goes back in the "result" extra with RESULT_OK.
        Shadows.shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "TAG-0042"));
        Activity list = next(home, AssetListActivity.class);
        shown(list, "Dell Latitude 7420");
        // Scrolling to position 1 lays out the second row, so tapRow can find its text.
        find(list.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(1);
        tapRow(list, "Lenovo ThinkPad X1");
        Activity detail = next(list, AssetDetailActivity.class);
        // The Lenovo name on the detail shows that the second row opened its own asset and not the
        // first.
        shown(detail, "Lenovo ThinkPad X1");
    }
}
