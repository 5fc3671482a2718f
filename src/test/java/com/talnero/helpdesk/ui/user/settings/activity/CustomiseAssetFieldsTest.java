package com.talnero.helpdesk.ui.user.settings.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import account.ModuleType2;
import app.template.TemplateRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class CustomiseAssetFieldsTest {

    /** Settings → customise list fields: a field removed from the asset row is no longer shown there. */
    @Test
    public void removesAFieldFromTheAssetRow() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        SettingsCustomDisplayFieldsActivity fields = openFields(agent);
        shown(fields, "Asset tag");

        removeField(fields, ModuleType2.ASSETS, "Asset tag");
        AppDriver.waitUntil(() -> find(fields.getWindow().getDecorView(), "Asset tag") == null);
    }

    /**
     * Settings → customise list fields, as an agent: a field removed from the ticket row is no
     * longer shown on the rows of the ticket list.
     */
    @Test
    public void removesAFieldFromTheTicketRow() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.of(account).addTicket(account.addRequester("rita@acme.test", "secret", "Rita Requester"), "Printer is on fire", "Smoke");
        SettingsCustomDisplayFieldsActivity fields = openFields(agent);
        String status = SettingsCustomDisplayFieldsActivity.Companion.buildTicketFieldLabels(fields).get(TicketListItemDefaultFields.STATUS_NAME.getFieldName());
        String requester = TemplateRenderer.INSTANCE.render(fields.getString(R.string.common_requester));
        shown(fields, requester);
        removeField(fields, ModuleType2.TICKETS, requester);
        AppDriver.waitUntil(() -> find(fields.getWindow().getDecorView(), requester) == null);

        Activity tickets = AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(fields, NavigationAction.Action.TICKETS)));
        View row = shown(tickets, "Printer is on fire");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(find(row, status));
        assertNull(find(row, requester));
    }

    /**
     * Settings → customise list fields: the device turns while the asset sheet is open (the screen
     * and its sheet are made again from their saved state); the sheet still saves the removal.
     */
    @Test
    public void removesAFieldAfterTheDeviceTurned() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        SettingsCustomDisplayFieldsActivity before = openFields(agent);
        shown(before, "Asset tag");
        before.showCustomizationSheet(ModuleType2.ASSETS);
        AppDriver.waitUntil(() -> before.getSupportFragmentManager().getFragments().stream().anyMatch(DialogFragment.class::isInstance));

        SettingsCustomDisplayFieldsActivity fields = (SettingsCustomDisplayFieldsActivity) AppDriver.recreate(before);
        shown(fields, "Asset tag");
        removeFieldInSheet(fields, "Asset tag");
        AppDriver.waitUntil(() -> find(fields.getWindow().getDecorView(), "Asset tag") == null);
    }

    /** The agent signs in and opens settings → customise list fields; that screen. */
    private static SettingsCustomDisplayFieldsActivity openFields(Store.User agent) throws Exception {
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        settings.findViewById(R.id.customize_record_list_layout_container).performClick();
        return next(settings, SettingsCustomDisplayFieldsActivity.class);
    }

    /** Opens the module's customisation sheet, removes the field with the label (its first row: the sheet lays out one row here) and saves. */
    private static void removeField(SettingsCustomDisplayFieldsActivity fields, ModuleType2 module, String label) {
        fields.showCustomizationSheet(module);
        removeFieldInSheet(fields, label);
    }

    /** In the open customisation sheet, removes the field with the label and saves. */
    private static void removeFieldInSheet(SettingsCustomDisplayFieldsActivity fields, String label) {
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
            return sheet[0] != null && find(sheet[0].getWindow().getDecorView(), label) != null;
        });
        View row = find(sheet[0].getWindow().getDecorView(), label);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.trailing_image).performClick();
        sheet[0].findViewById(R.id.done).performClick();
    }
}
