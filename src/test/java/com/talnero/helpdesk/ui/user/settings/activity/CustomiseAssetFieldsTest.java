package com.talnero.helpdesk.ui.user.settings.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import account.ModuleType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CustomiseAssetFieldsTest {

    /** Settings → customise list fields: a field removed from the asset row is no longer shown there. */
    @Test
    public void removesAFieldFromTheAssetRow() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        settings.findViewById(R.id.customize_record_list_layout_container).performClick();
        SettingsCustomDisplayFieldsActivity fields = next(settings, SettingsCustomDisplayFieldsActivity.class);
        shown(fields, "Asset tag");

        fields.showCustomizationSheet(ModuleType2.ASSETS);
        Dialog[] sheet = new Dialog[1];
        AppDriver.waitUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) fields).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    sheet[0] = ((DialogFragment) fragment).getDialog();
                    // The window manager tells a shown dialog's window that it is visible, as for a screen.
                    ReflectionHelpers.callInstanceMethod(sheet[0].getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                            ReflectionHelpers.ClassParameter.from(boolean.class, true));
                }
            }
            return sheet[0] != null && find(sheet[0].getWindow().getDecorView(), "Asset tag") != null;
        });
        View row = find(sheet[0].getWindow().getDecorView(), "Asset tag");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.trailing_image).performClick();
        sheet[0].findViewById(R.id.done).performClick();
        AppDriver.waitUntil(() -> find(fields.getWindow().getDecorView(), "Asset tag") == null);
    }
}
