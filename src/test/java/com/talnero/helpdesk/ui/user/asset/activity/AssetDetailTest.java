package com.talnero.helpdesk.ui.user.asset.activity;

import static com.talnero.helpdesk.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketBulkMoveTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubserver.AssetStore;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class AssetDetailTest {

    /** An asset of the list opens its detail: its type, and in the overview the user it is used by. */
    @Test
    public void showsAssetDetail() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);

        shown(openDetail(agent), "Alex Agent");
    }

    /**
     * Move on an asset's detail, in an account of more than one workspace beside the global one: the workspace picked on
     * the move screen is where the server puts the asset, and no "no data found" message is left
     * over the detail.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void movesTheAssetToAnotherWorkspace() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.otherWorkspaces.add("Facilities");
        account.otherWorkspaces.add("HR");
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        AssetStore.Asset laptop = assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);

        Activity detail = openDetail(agent);
        Shadows.shadowOf(detail).clickMenuItem(R.id.action_add);
        TicketBulkMoveTest.moveTo(detail, "Facilities");
        AppDriver.waitUntil(() -> Long.valueOf(2).equals(laptop.workspaceId));
        String noData = detail.getString(R.string.error_no_data_found);
        AppDriver.waitUntil(() -> WindowManagerGlobal.getInstance().getWindowViews().stream()
                .noneMatch(window -> AppDriver.findText(window, noData) != null));
    }

    /** The detail's Associations tab: the incident the asset is tied to shows its type, INC, before its number. */
    @Test
    public void associationShowsTheTicketsType() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        AssetStore.Asset laptop = assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);
        assets.link(laptop, "tickets", TicketStore.of(account).addTicket(agent, "Printer is on fire", "Smoke everywhere").id);

        Activity detail = openDetail(agent);
        TabLayout tabs = AssetHomeTest.find(detail.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(1).select();
        View row = shown(detail, "Printer is on fire");
        while (row.findViewById(R.id.tv_display_type) == null) {
            row = (View) row.getParent();
        }
        assertEquals("INC", ((TextView) row.findViewById(R.id.tv_display_type)).getText().toString());
    }

    /** The agent opens the asset list and the detail of its Dell Latitude 7420, which shows its type, Laptop. */
    static Activity openDetail(Store.User agent) throws Exception {
        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showAssets();
        tapRow(home, "Dell Latitude 7420");
        Activity detail = next(home, AssetDetailActivity.class);
        shown(detail, "Laptop");
        return detail;
    }
}
