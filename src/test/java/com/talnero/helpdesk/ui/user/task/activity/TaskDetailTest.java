/*
 * Robolectric tests of one task's detail screen. Each test seeds a fresh account with one agent
 * and a task on ticket 7 through TaskStore, then reaches the detail with
 * TaskCreateEditTest.taskDetail. The first test edits the task through the form and checks both
 * the stored status and the refreshed detail. The second seeds a custom dropdown definition and a
 * stored choice key, then checks that the detail shows the choice's label.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import static org.junit.Assert.assertTrue;
import static stubserver.Router.obj;

import android.app.Activity;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TaskStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskDetailTest {

    /**
     * A ticket's Tasks → a task: its detail names who created it. Edit, status Completed and Done:
     * the task is completed on the server, and its detail shows it so.
     */
    @Test
    public void marksATaskComplete() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // The Task reference is kept so the wait below can poll its status field once the form's
        // save reaches the store.
        TaskStore.Task task = TaskStore.of(account).add("tickets", 7, "Order a new keyboard", agent, null);

        Activity detail = TaskCreateEditTest.taskDetail(agent, "Order a new keyboard");
        // The text must start with the creator's name followed by a space, so anything after the
        // name does not fail the check.
        assertTrue(((TextView) detail.findViewById(R.id.tv_user_created_at_detail)).getText().toString().startsWith("Alex Agent "));
        Shadows.shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        Activity form = AppDriver.next(detail, TaskCreateEditActivity.class);
        // shown returns the view showing the text; clicking it picks Completed as the new status.
        AssetHomeTest.shown(form, "Completed").performClick();
        AppDriver.tap(form, R.id.task_create_edit_btn_done);

        // Both conditions are awaited, so the form's result code and intent are final before the
        // next line reads them.
        AppDriver.waitUntil(() -> task.status == TaskStore.COMPLETED && form.isFinishing());
        // The finished form's result is handed to the detail by hand, with the form's own intent
        // as the request; the final check depends on the detail handling that result and
        // redrawing.
        Shadows.shadowOf(detail).receiveResult(form.getIntent(), Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
        AssetHomeTest.shown(detail, "Completed");
    }

    /** A task's custom dropdown field: its detail shows the label of the stored choice. */
    @Test
    public void showsACustomDropdownChoice() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // The choices_hash maps key "1" to label "Large", so a task storing "1" should show
        // "Large".
        TaskStore.of(account).customFields.add(obj("id", "9", "name", "cf_size", "label", "Size", "dom_type", "dropdown",
                "default", false, "choices_hash", obj("1", "Large")));
        // The value is stored under "size" while the definition's name is "cf_size"; the test
        // passes only if the app links the two before mapping "1" through choices_hash.
        TaskStore.of(account).add("tickets", 7, "Order a new keyboard", agent, null).custom.put("size", "1");

        Activity detail = TaskCreateEditTest.taskDetail(agent, "Order a new keyboard");
        AssetHomeTest.shown(detail, "Large");
    }
}
