package com.talnero.helpdesk.ui.user.task.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import account.ModuleType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TaskStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskCreateEditTest {

    /** A ticket's Tasks → Add task shows the task form; a title typed and Done (status Open by default) create the task on that ticket. */
    @Test
    public void createsATaskOnATicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");

        Activity home = AppDriver.signIn(agent);
        home.startActivity(ModuleTaskListActivity.newIntent(home, ModuleType2.TICKETS, "7", "1", false, true));
        Activity tasks = AppDriver.next(home, ModuleTaskListActivity.class);
        AppDriver.tap(tasks, R.id.bAddTask);
        Activity form = AppDriver.next(tasks);
        type(form, "Title", "Order a new keyboard");
        AppDriver.tap(form, R.id.task_create_edit_btn_done);

        AppDriver.waitUntil(() -> TaskStore.of(account).find("tickets", "7", "1") != null);
        assertEquals("Order a new keyboard", TaskStore.of(account).find("tickets", "7", "1").title);
    }

    /** A ticket's Tasks → a task → Edit shows the task's form; a new title saved reaches the server. */
    @Test
    public void editsATask() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TaskStore.Task task = TaskStore.of(account).add("tickets", 7, "Order a new keyboard", agent, null);

        Activity detail = taskDetail(agent, "Order a new keyboard");
        Shadows.shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        Activity form = AppDriver.next(detail);
        type(form, "Title", "Order two keyboards");
        AppDriver.tap(form, R.id.task_create_edit_btn_done);

        AppDriver.waitUntil(() -> "Order two keyboards".equals(task.title));
    }

    /** Signs in and opens the ticket 7's task list and, from it, the task's detail, as a user does. */
    static Activity taskDetail(Store.User agent, String title) throws Exception {
        Activity home = AppDriver.signIn(agent);
        home.startActivity(ModuleTaskListActivity.newIntent(home, ModuleType2.TICKETS, "7", "1", false, true));
        Activity tasks = AppDriver.next(home, ModuleTaskListActivity.class);
        AssetHomeTest.tapRow(tasks, title);
        Activity detail = AppDriver.next(tasks, TaskDetailActivity.class);
        AssetHomeTest.shown(detail, title);
        return detail;
    }

    /** Types into the input of the form field whose label shows the text, once the form shows it. */
    static void type(Activity form, String label, String text) {
        View[] field = new View[1];
        AppDriver.waitUntil(() -> (field[0] = AppDriver.findText(form.getWindow().getDecorView(), label)) != null);
        while (field[0].findViewById(R.id.input_text) == null) {
            field[0] = (View) field[0].getParent();
        }
        ((TextView) field[0].findViewById(R.id.input_text)).setText(text);
    }
}
