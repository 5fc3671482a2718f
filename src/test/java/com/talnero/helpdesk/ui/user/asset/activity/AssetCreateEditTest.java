package com.talnero.helpdesk.ui.user.asset.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import android.app.Activity;
import android.widget.EditText;

import app.form.field3.UsedByFieldView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.talnero.helpdesk.ui.user.asset.form.section.AssetFormSectionView;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AssetCreateEditTest {

    /**
     * Edit on an asset's detail opens its form; a new name and a requester picked in Used by from
     * the server's suggestions (the section's footer shows its empty fields), then Done, save both on the server.
     */
    @Test
    public void editsTheAsset() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        AssetStore assets = AssetStore.of(account);
        AssetStore.Asset laptop = assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);

        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).notifyDataChanged();
        tapRow(home, "Dell Latitude 7420");
        Activity detail = next(home, AssetDetailActivity.class);
        shown(detail, "Laptop");
        Shadows.shadowOf(detail).clickMenuItem(R.id.action_edit);
        Activity form = next(detail, AssetCreateEditActivity.class);
        ((EditText) shown(form, "Dell Latitude 7420")).setText("Dell Latitude 7440");
        find(form.getWindow().getDecorView(), AssetFormSectionView.class).findViewById(R.id.vg_form_section_footer).performClick();
        FSUserTokenCompleteTextView usedBy = find(find(form.getWindow().getDecorView(), UsedByFieldView.class), FSUserTokenCompleteTextView.class);
        focusWindow(form);
        usedBy.requestFocus();
        usedBy.append("Rita");
        AppDriver.waitUntil(() -> usedBy.getAdapter().getCount() > 0 && usedBy.isPopupShowing());
        usedBy.setListSelection(0);
        usedBy.performCompletion();
        form.findViewById(R.id.btnDone).performClick();
        AppDriver.waitUntil(() -> "Dell Latitude 7440".equals(laptop.name) && laptop.usedBy == rita);
    }

    /**
     * Gives the screen's window the input focus, as the system's window manager does for the top
     * window (a text field's suggestions show only in a focused window).
     */
    public static void focusWindow(Activity screen) {
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(), "windowFocusChanged",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }
}
