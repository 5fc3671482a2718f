/*
 * Robolectric tests of the signed-in agent's task list on the home screen. Each test seeds one
 * task on ticket 1 for a fresh agent and calls showTasks on the HomeActivity that signIn returns.
 * The first test only polls the home window until the task title appears. The second goes on to
 * open that task's row, delete the task through the detail menu and its confirmation dialog, and
 * then poll the store until the task is gone and the detail is finishing.
 */
package com.talnero.helpdesk.ui.user.task.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.Store;
import stubserver.TaskStore;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MyTasksTest {

    /** Home → Tasks lists the tasks the server holds for the signed-in agent. */
    @Test
    public void listsMyTasks() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TaskStore.of(account).add("tickets", 1, "Replace the printer toner", agent, null);

        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.showTasks();

        AppDriver.waitUntil(() -> AppDriver.findText(home.getWindow().getDecorView(), "Replace the printer toner") != null);
    }

    /** My tasks → a task opens its detail; Delete, confirmed, deletes it on the server and closes the detail. */
    @Test
    public void opensAndDeletesATask() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TaskStore.Task task = TaskStore.of(account).add("tickets", 1, "Replace the printer toner", agent, null);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.showTasks();
        AppDriver.waitUntil(() -> AppDriver.findText(home.getWindow().getDecorView(), "Replace the printer toner") != null);

        // The title's text view is found first; the loop then climbs to the direct child of the
        // RecyclerView, which is the row whose click opens the detail.
        View row = AppDriver.findText(home.getWindow().getDecorView(), "Replace the printer toner");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // next is called without a class here, so any screen the row starts is taken as the
        // detail.
        Activity detail = AppDriver.next(home);
        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Replace the printer toner") != null);
        Shadows.shadowOf(detail).clickMenuItem(R.id.menu_action_delete);
        // A one-element array lets the lambda below keep the fragment it found, since a lambda
        // cannot assign a local variable.
        DialogFragment[] confirm = new DialogFragment[1];
        // Both the fragment under this tag and its dialog are awaited, because getDialog stays
        // null until the dialog has been created.
        AppDriver.waitUntil(() -> (confirm[0] = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("TAG_ALERT_DIALOG")) != null && confirm[0].getDialog() != null);
        confirm[0].getDialog().findViewById(R.id.positiveButton).performClick();

        // The lookup uses ticket "1" and the task's id as a string; null means the store no longer
        // holds the task.
        AppDriver.waitUntil(() -> TaskStore.of(account).find("tickets", "1", String.valueOf(task.id)) == null);
        AppDriver.waitUntil(detail::isFinishing);
    }
}
