package com.talnero.helpdesk.ui.user.asset.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
     * Edit on an asset's detail opens its form; a new name and, in place of the user it shows in Used by,
     * a requester picked from the server's suggestions (the section's footer shows its empty fields),
     * then Done, save both on the server.
     */
    @Test
    public void editsTheAsset() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        AssetStore assets = AssetStore.of(account);
        AssetStore.Asset laptop = assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);

        Activity detail = AssetDetailTest.openDetail(agent);
        Shadows.shadowOf(detail).clickMenuItem(R.id.action_edit);
        Activity form = next(detail, AssetCreateEditActivity.class);
        ((EditText) shown(form, "Dell Latitude 7420")).setText("Dell Latitude 7440");
        find(form.getWindow().getDecorView(), AssetFormSectionView.class).findViewById(R.id.vg_form_section_footer).performClick();
        FSUserTokenCompleteTextView usedBy = find(find(form.getWindow().getDecorView(), UsedByFieldView.class), FSUserTokenCompleteTextView.class);
        AppDriver.waitUntil(() -> usedBy.getObjects().size() == 1);
        assertEquals(agent.name, usedBy.getObjects().get(0).getDisplayName());
        usedBy.removeObject(usedBy.getObjects().get(0));
        AppDriver.waitUntil(() -> usedBy.getObjects().isEmpty());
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
     * Add on the asset home opens the empty form; a name, another asset type picked in its chooser
     * and that type's own field, then Done, create the asset on the server, managed by the agent
     * whose chip Managed by shows checked.
     */
    @Test
    public void createsAnAsset() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);
        assets.addType("Desktop", "serial_number");

        Activity form = newAssetForm(agent);
        ((View) shown(form, "Asset type * ").getParent()).findViewById(R.id.title_text).performClick();
        DialogFragment[] chooser = new DialogFragment[1];
        AppDriver.waitUntil(() -> (chooser[0] = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER")) != null && chooser[0].getDialog() != null);
        ListView types = chooser[0].getDialog().findViewById(R.id.lv_ci_types);
        View desktop = find(types, "Desktop");
        while (desktop.getParent() != types) {
            desktop = (View) desktop.getParent();
        }
        types.performItemClick(desktop, types.getPositionForView(desktop), 0);
        ViewGroup typeSection = form.findViewById(R.id.vgCITypeSectionHolder);
        AppDriver.waitUntil(() -> typeSection.getChildCount() > 0);
        typeSection.findViewById(R.id.vg_form_section_footer).performClick();
        input(form, "serial number").setText("SN-77");
        input(form, "Name * ").setText("ThinkPad X1");
        form.findViewById(R.id.btnDone).performClick();

        AppDriver.waitUntil(() -> assets.assets().stream().anyMatch(asset -> "ThinkPad X1".equals(asset.name)
                && "Desktop".equals(asset.type.label()) && "SN-77".equals(asset.fields.get("serial_number"))
                && asset.managedBy == agent));
    }

    /** Done on the new asset's form with no name marks Name as required and sends nothing. */
    @Test
    public void createNeedsAName() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        assets.add("Dell Latitude 7420", assets.addType("Laptop", "serial_number"), agent);

        Activity form = newAssetForm(agent);
        input(form, "Name * ");
        form.findViewById(R.id.btnDone).performClick();

        View nameField = (View) shown(form, "This field is required").getParent();
        assertNotNull(find(nameField, "Name * "));
        assertEquals(1, assets.assets().size());
    }

    /** The text input of the form field whose label shows the text. */
    private static EditText input(Activity form, String label) {
        View field = shown(form, label);
        while (field.findViewById(R.id.input_text) == null) {
            field = (View) field.getParent();
        }
        return field.findViewById(R.id.input_text);
    }

    /**
     * Gives the screen's window the input focus, as the system's window manager does for the top
     * window (a text field's suggestions show only in a focused window).
     */
    public static void focusWindow(Activity screen) {
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(), "windowFocusChanged",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** Signs in and opens the empty asset form with the asset home's add button, once home lists its asset. */
    private static Activity newAssetForm(Store.User agent) throws Exception {
        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showAssets();
        shown(home, "Dell Latitude 7420");
        home.findViewById(R.id.fab_add).performClick();
        return next(home, AssetCreateEditActivity.class);
    }
}
