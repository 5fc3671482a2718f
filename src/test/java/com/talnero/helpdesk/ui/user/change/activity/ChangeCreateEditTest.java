package com.talnero.helpdesk.ui.user.change.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.form.fields.FormDateTimeFieldView;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeCreateEditTest {

    /** The change list's "+" opens the change form; with a requester picked and a subject, done creates the change. */
    @Test
    public void createsChange() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        Activity form = newForm(agent, "Upgrade the mail server");
        AppDriver.tap(form, R.id.done_button);
        AppDriver.waitUntil(() -> ChangeStore.of(account).find(1) != null);
        assertEquals("Upgrade the mail server", ChangeStore.of(account).find(1).subject);
        assertEquals(rita, ChangeStore.of(account).find(1).requester);
    }

    /** A change planned to start inside a blackout window: done warns of the window first, and OK creates it all the same. */
    @Test
    public void blackoutWindowWarnsBeforeCreating() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("rita@acme.test", "secret", "Rita Requester");
        ChangeStore.of(account).addBlackoutWindow("Year-end freeze",
                Instant.now().minus(1, ChronoUnit.DAYS).toString(), Instant.now().plus(2, ChronoUnit.DAYS).toString());
        Activity form = newForm(agent, "Upgrade the mail server");
        View start = AppDriver.findText(form.getWindow().getDecorView(), "Planned start date");
        while (!(start instanceof FormDateTimeFieldView)) {
            start = (View) start.getParent();
        }
        start.findViewById(R.id.label_text).performClick();
        pressOk(DatePickerDialog.class); // today
        start.findViewById(R.id.value_text).performClick();
        pressOk(TimePickerDialog.class); // now

        AppDriver.tap(form, R.id.done_button);
        String warning = form.getString(R.string.ticket_issue_warning_message);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), warning) != null);
        assertNull(ChangeStore.of(account).find(1));
        ChangeActionsTest.tapInDialog(form.getString(R.string.dialog_ok));
        AppDriver.waitUntil(() -> ChangeStore.of(account).find(1) != null);
    }

    /** A template picked on the new change form fills the form in with its values. */
    @Test
    public void templateFillsInTheForm() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.of(account).addTemplate("Mail server upgrade", "Upgrade the mail server");
        AppCompatActivity form = (AppCompatActivity) openNewForm(agent);

        AppDriver.waitUntil(() -> form.findViewById(R.id.vg_select_a_template).getVisibility() == View.VISIBLE);
        field(form, "Subject"); // as a user, the agent picks a template once the form's fields show
        AppDriver.tap(form, R.id.tv_template_field);
        View[] template = new View[1];
        AppDriver.waitUntil(() -> form.getSupportFragmentManager().getFragments().stream().anyMatch(chooser -> chooser.getView() != null
                && (template[0] = AppDriver.findText(chooser.getView(), "Mail server upgrade")) != null));
        while (!template[0].isClickable()) {
            template[0] = (View) template[0].getParent();
        }
        template[0].performClick();
        AppDriver.waitUntil(() -> "Upgrade the mail server".equals(field(form, "Subject").getText().toString()));
    }

    /**
     * The new change form recreated (the device turned) while its assets chooser is open: that
     * chooser, which could no longer report the assets picked, closes instead of crashing at a tap.
     */
    @Test
    public void assetChooserClosesWhenTheFormIsRecreated() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity first = openNewForm(agent);
        field(first, "Subject");
        AppDriver.tap(first, R.id.add_asset_button);
        AppDriver.waitUntil(ChangeCreateEditTest::assetChooserShown);
        AppDriver.recreate(first);

        AppDriver.waitUntil(() -> !assetChooserShown());
    }

    private static boolean assetChooserShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.tv_add_asset) != null);
    }

    /** Home's Changes item and its "+": the new change form. */
    private static Activity openNewForm(Store.User agent) throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        // Home's Changes item
        home.showChanges(null);
        AppDriver.waitUntil(() -> home.findViewById(R.id.fab_create_change) != null && home.findViewById(R.id.fab_create_change).isEnabled());

        AppDriver.tap(home, R.id.fab_create_change);
        return AppDriver.next(home, ChangeCreateEditActivity.class);
    }

    /** The new change form with Rita picked as requester and the subject typed. */
    private static Activity newForm(Store.User agent, String subject) throws Exception {
        Activity form = openNewForm(agent);
        field(form, "Subject");
        FSUserTokenCompleteTextView requester = AssetHomeTest.find(form.getWindow().getDecorView(), FSUserTokenCompleteTextView.class);
        requester.append("Rita");
        AppDriver.waitUntil(() -> requester.getAdapter() != null && requester.getAdapter().getCount() > 0);
        requester.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(requester, "mPopup")).performItemClick(0);
        field(form, "Subject").setText(subject);
        return form;
    }

    /** Waits for the picker dialog of the type and takes what it shows. */
    private static void pressOk(Class<? extends AlertDialog> type) {
        AppDriver.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The detail's edit opens the change form with the change's values; done saves the new subject. */
    @Test
    public void editsChange() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);

        Activity form = editForm(agent);
        field(form, "Subject").setText("Upgrade the mail server to v2");
        AppDriver.tap(form, R.id.done_button);
        AppDriver.waitUntil(() -> "Upgrade the mail server to v2".equals(change.subject));
    }

    /** Done with a required field emptied flags the field and sends nothing. */
    @Test
    public void editFlagsAnEmptiedRequiredField() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        Activity form = editForm(agent);

        field(form, "Subject").setText("");
        AppDriver.tap(form, R.id.done_button);

        AssetHomeTest.shown(form, "This field is required");
        assertEquals("Upgrade the mail server", change.subject);
    }

    /** The change form of the change 1, opened from its detail's edit, as the detail does, once it shows the change's subject. */
    static Activity editForm(Store.User agent) throws Exception {
        // The change list opens a row's detail with this intent.
        ChangeDetailActivity detail = (ChangeDetailActivity) AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        AppDriver.waitUntil(() -> ReflectionHelpers.getField(detail, "changeDetailViewModel") != null);
        AppDriver.tap(detail, R.id.tv_edit_properties);
        Activity form = AppDriver.next(detail, ChangeCreateEditActivity.class);
        AppDriver.waitUntil(() -> "Upgrade the mail server".equals(field(form, "Subject").getText().toString()));
        return form;
    }

    /** The text box of the form field labelled with the text. */
    static EditText field(Activity form, String label) {
        View[] found = new View[1];
        AppDriver.waitUntil(() -> (found[0] = AppDriver.findText(form.getWindow().getDecorView(), label)) != null);
        View field = found[0];
        while (AssetHomeTest.find(field, EditText.class) == null) {
            field = (View) field.getParent();
        }
        return AssetHomeTest.find(field, EditText.class);
    }
}
