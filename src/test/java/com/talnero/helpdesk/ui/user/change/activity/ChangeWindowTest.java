/*
 * Puts a change into a maintenance window in two ways: from the detail's add-window entry, and
 * through the edit form's maintenance window field followed by done. Both tests seed one change
 * and one window that starts three days ahead and lasts six hours, open their screen, and call
 * pick. pick waits for the selection dialog by its fragment tag and taps its single row. Each test
 * then polls until the store's change refers to that very window object. tappable finds, within
 * the form's field, the view that takes the tap.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Instant;

import app.form.field2.MaintenanceWindowFieldView;
import app.ui.searchdialog.SearchableListDialog;
import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeWindowTest {

    /** The detail's maintenance window entry lists the upcoming windows; the one picked holds the change. */
    @Test
    public void putsChangeInMaintenanceWindow() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // The detail is opened below by id "1", which is the only change added to this account.
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        ChangeStore.Window window = weekendWindow(account);
        // The change list opens a row's detail with this intent.
        ChangeDetailActivity detail = (ChangeDetailActivity) AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        // The detail's view model is private; waiting until it is set means the detail has loaded
        // before its entry is tapped.
        AppDriver.waitUntil(() -> ReflectionHelpers.getField(detail, "changeDetailViewModel") != null);

        AppDriver.tap(detail, R.id.add_maintenance_window);

        // The selection dialog is searched for in the detail's own fragment manager.
        pick(detail.getSupportFragmentManager());
        // Compared by identity: the store's change must end up holding the same Window object that
        // addWindow returned.
        AppDriver.waitUntil(() -> change.window == window);
    }

    /** The change form's maintenance window field lists the windows that match the form; done saves the one picked. */
    @Test
    public void editPutsChangeInMaintenanceWindow() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        ChangeStore.Window window = weekendWindow(account);
        AppCompatActivity form = (AppCompatActivity) ChangeCreateEditTest.editForm(agent);
        AppDriver.waitUntil(() -> "Upgrade the mail server".equals(ChangeCreateEditTest.field(form, "Subject").getText().toString()));

        // Waits for the field's label to show before the field view is searched for.
        AssetHomeTest.shown(form, "Maintenance window");
        // The tap goes to the first view in or under the field that has a click listener.
        AppDriver.tap(tappable(AssetHomeTest.find(form.getWindow().getDecorView(), MaintenanceWindowFieldView.class)));

        pick(form.getSupportFragmentManager());
        // In this route the pick is saved through done's submit, and the wait below follows that
        // save.
        AppDriver.tap(form, R.id.done_button);
        AppDriver.waitUntil(() -> change.window == window);
    }

    private static ChangeStore.Window weekendWindow(Store.Account account) {
        // Example: with now at T, the window runs from T plus 72 hours to T plus 78 hours, passed
        // as ISO-8601 strings from Instant.toString.
        Instant start = Instant.now().plus(Duration.ofDays(3));
        return ChangeStore.of(account).addWindow("Weekend window", start.toString(), start.plus(Duration.ofHours(6)).toString());
    }

    /** The first view under the view that answers a tap. */
    private static View tappable(View view) {
        // Depth-first pre-order: the view itself wins if it has click listeners, then its children
        // in index order; returns null when no view in the subtree has any.
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The instanceof check in the loop condition makes leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the first window that the maintenance window dialog lists. */
    private static void pick(FragmentManager fragments) {
        // The dialog fragment is added asynchronously, so its tag is polled before it is cast.
        AppDriver.waitUntil(() -> fragments.findFragmentByTag("FRAGMENT_TAG_SELECT_MAINTENANCE_WINDOW") != null);
        SearchableListDialog dialog = (SearchableListDialog) fragments.findFragmentByTag("FRAGMENT_TAG_SELECT_MAINTENANCE_WINDOW");
        // Waits until the list has bound exactly one row, the single seeded window, so child 0 is
        // that window when it is tapped.
        AppDriver.waitUntil(() -> dialog.getView() != null && AssetHomeTest.find(dialog.getView(), RecyclerView.class).getChildCount() == 1);
        AppDriver.tap(AssetHomeTest.find(dialog.getView(), RecyclerView.class).getChildAt(0));
    }
}
