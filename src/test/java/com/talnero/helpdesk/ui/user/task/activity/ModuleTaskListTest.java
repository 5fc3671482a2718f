package com.talnero.helpdesk.ui.user.task.activity;

import android.app.Activity;
import android.content.Intent;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import account.ModuleType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TaskStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleTaskListTest {

    /** A ticket's Tasks (as the ticket form opens them) lists the tasks of that ticket only. */
    @Test
    public void listsTheTasksOfATicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TaskStore.of(account).add("tickets", 7, "Order a new keyboard", agent, null);
        TaskStore.of(account).add("tickets", 8, "Task of another ticket", agent, null);

        Activity home = TicketListTest.signInToLoadedHome(agent);
        Activity tasks = open(home, ModuleTaskListActivity.newIntent(home, ModuleType2.TICKETS, "7", "1", false, true));

        AppDriver.waitUntil(() -> AppDriver.findText(tasks.getWindow().getDecorView(), "Order a new keyboard") != null);
        org.junit.Assert.assertNull(AppDriver.findText(tasks.getWindow().getDecorView(), "Task of another ticket"));
    }

    /** Starts the screen as the app does from the home screen, the earlier ones hidden as the system does. */
    private static Activity open(Activity from, Intent intent) {
        from.startActivity(intent);
        return AppDriver.next(from);
    }
}
