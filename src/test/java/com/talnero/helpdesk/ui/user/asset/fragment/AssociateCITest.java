package com.talnero.helpdesk.ui.user.asset.fragment;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AssetStore;
import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AssociateCITest {

    private ChangeStore.Change change;
    private AssetStore assets;
    private AssetStore.Asset laptop;
    private HomeActivity home;

    /** An agent, a change of Rita's and a laptop she uses; the agent opens the change from the change list. */
    @Before
    public void openChange() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        change = ChangeStore.of(account).add("Upgrade the mail server", rita, agent);
        assets = AssetStore.of(account);
        laptop = assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), rita);

        home = (HomeActivity) AppDriver.signIn(agent);
        home.showChanges(null);
        tapRow(home, "Upgrade the mail server");
    }

    /**
     * A change's Associated assets tab: its action, Associate, a CI of the type shown, then
     * Associate asset ties the CI to the change on the server.
     */
    @Test
    public void associatesAnAssetWithAChange() throws Exception {
        associate(AppDriver.next(home), "Dell Latitude 7420");
        AppDriver.waitUntil(() -> assets.links().stream().anyMatch(link -> link.asset() == laptop && link.moduleId() == change.id));
    }

    /**
     * The change's detail recreated (the device turned) while the sheet of CIs to associate is open:
     * that sheet, which the screen no longer knows, closes, and the one opened again associates the CI.
     */
    @Test
    public void associatesAnAssetAfterTheChangeIsRecreated() throws Exception {
        Activity first = AppDriver.next(home);
        associateSheet(first);
        Activity detail = AppDriver.recreate(first);

        AppDriver.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.b_associate_ci) != null));
        associate(detail, "Dell Latitude 7420");
        AppDriver.waitUntil(() -> assets.links().stream().anyMatch(link -> link.asset() == laptop && link.moduleId() == change.id));
    }

    /** Opens the detail's sheet of CIs to associate: its Associated assets tab, the tab's action, Associate. */
    private static Dialog associateSheet(Activity detail) {
        TabLayout tabs = find(detail.getWindow().getDecorView(), TabLayout.class);
        String assetsTab = detail.getString(R.string.associated_assets);
        AppDriver.waitUntil(() -> tab(tabs, assetsTab) != null);
        tab(tabs, assetsTab).select();
        // The tab's action button that the screen binds (its layout holds a second view of that id)
        ((View) ReflectionHelpers.getField(detail, "tabActionBtn")).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView options = find(chooser.getWindow().getDecorView(), RecyclerView.class);
        options.scrollToPosition(1);
        AppDriver.waitUntil(() -> options.findViewHolderForAdapterPosition(1) != null);
        options.findViewHolderForAdapterPosition(1).itemView.performClick(); // Associate

        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != chooser);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the CI on the detail's sheet of CIs to associate, then Associate asset. */
    private static void associate(Activity detail, String ci) {
        Dialog sheet = associateSheet(detail);
        tapIn(sheet.getWindow().getDecorView(), ci);
        View associate = sheet.findViewById(R.id.b_associate_ci);
        AppDriver.waitUntil(associate::isShown);
        associate.performClick();
    }

    private static TabLayout.Tab tab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** Taps the list row that shows the text in a window, as a user does. */
    public static void tapIn(View window, String text) {
        View[] row = new View[1];
        AppDriver.waitUntil(() -> (row[0] = AppDriver.findText(window, text)) != null);
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
    }
}
