package com.talnero.helpdesk.ui.user.asset.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AssetHomeTest {

    /**
     * Scan on the asset home: the scanner's barcode (the camera can't run here, so its result is
     * handed back as the scanner returns it) finds the asset by its tag, opens it and records the
     * audit.
     */
    @Test
    public void scanAuditsTheAsset() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore.Asset laptop = taggedLaptop(account, agent);

        Activity home = scanOnHome(agent);
        android.content.Intent scan = AppDriver.next(home, com.ralrolor.ocr.OcrBarcodeScannerActivity.class).getIntent();
        org.robolectric.Shadows.shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new android.content.Intent().putExtra("result", "TAG-0042"));
        AppDriver.next(home, com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity.class);
        AppDriver.waitUntil(() -> laptop.lastAuditDate != null);
    }

    /**
     * Scan of a tag that no asset has: the add form opens, and no wait dialog of the search and of
     * the form's load is left on the asset home under it.
     */
    @Test
    public void scanOfAnUnknownTagOpensTheAddFormAndLeavesNoWaitDialog() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        taggedLaptop(account, agent);

        Activity home = scanOnHome(agent);
        android.content.Intent scan = AppDriver.next(home, com.ralrolor.ocr.OcrBarcodeScannerActivity.class).getIntent();
        org.robolectric.Shadows.shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new android.content.Intent().putExtra("result", "TAG-0077"));
        AppDriver.next(home, com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditActivity.class);
        String wait = home.getString(R.string.common_please_wait);
        AppDriver.waitUntil(() -> android.view.WindowManagerGlobal.getInstance().getWindowViews().stream()
                .noneMatch(window -> AppDriver.findText(window, wait) != null));
    }

    /** Seeds the agent's laptop, tagged TAG-0042. */
    public static AssetStore.Asset taggedLaptop(Store.Account account, Store.User agent) {
        AssetStore assets = AssetStore.of(account);
        AssetStore.Asset laptop = assets.add("Dell Latitude 7420", assets.addType("Laptop", "asset_tag"), agent);
        laptop.fields.put("asset_tag", "TAG-0042");
        return laptop;
    }

    /** Signs the agent in, waits for the laptop on the asset home and taps scan. */
    public static Activity scanOnHome(Store.User agent) throws Exception {
        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showAssets();
        shown(home, "Dell Latitude 7420");
        home.findViewById(R.id.fab_scan).performClick();
        return home;
    }

    /** Waits until a view of the screen shows the text. */
    public static TextView shown(Activity screen, String text) {
        TextView[] found = new TextView[1];
        AppDriver.waitUntil(() -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Taps the list row that shows the text, as a user does. */
    public static void tapRow(Activity screen, String text) {
        View row = shown(screen, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
