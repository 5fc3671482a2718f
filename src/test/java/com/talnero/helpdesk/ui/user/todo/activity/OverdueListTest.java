/*
 * Robolectric tests of the to-do area. The first gives the agent one task due in two days and one
 * overdue by three, starts the overdue list from home, and expects only the past-due task to
 * appear. The second opens the to-do page on the loaded home and its filter dialog, then recreates
 * home as a device turn does, and waits for the task to show again.
 */
package com.talnero.helpdesk.ui.user.todo.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TaskStore;

/**
 * Robolectric renders with native graphics for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverdueListTest {

    /**
     * To-do's overdue entry (the intent the to-do screen starts) lists the agent's open tasks whose
     * due date has passed, and not those due later.
     */
    @Test
    public void listsOverdueTasks() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // Due dates are ISO-8601 instant strings relative to now: plus two days is not yet due,
        // minus three days is overdue.
        TaskStore.of(account).add("tickets", 7, "Call the vendor", agent, Instant.now().plus(2, ChronoUnit.DAYS).toString());
        TaskStore.of(account).add("tickets", 8, "Renew the licence", agent, Instant.now().minus(3, ChronoUnit.DAYS).toString());

        Activity home = AppDriver.signIn(agent);
        home.startActivity(OverdueListActivity.getStartIntent(home));
        Activity overdue = AppDriver.next(home, OverdueListActivity.class);

        // Waiting for the overdue task first means the list has loaded, so the absence check below
        // cannot pass merely on an empty screen.
        AppDriver.waitUntil(() -> AppDriver.findText(overdue.getWindow().getDecorView(), "Renew the licence") != null);
        org.junit.Assert.assertNull(AppDriver.findText(overdue.getWindow().getDecorView(), "Call the vendor"));
    }

    /** The to-do page's filter dialog, open while the device turns, leaves the turned home running. */
    @Test
    public void filterDialogOpenWhileTheDeviceTurnsKeepsHomeRunning() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TaskStore.of(account).add("tickets", 7, "Call the vendor", agent, Instant.now().toString());

        FragmentActivity home = (FragmentActivity) TicketListTest.signInToLoadedHome(agent);
        // The home's content container holds its current page, here the to-do fragment.
        Fragment todo = home.getSupportFragmentManager().findFragmentById(R.id.content);
        AppDriver.waitUntil(() -> AppDriver.findText(todo.getView(), "Call the vendor") != null);
        AppDriver.tap(home, R.id.vg_todo_filter);
        // The filter dialog is a child fragment of the to-do page under this tag; waiting for it
        // makes sure the dialog is open when home is recreated.
        AppDriver.waitUntil(() -> todo.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_FILTER") != null);

        // The recreate stands in for the turn while the dialog is open; the test passes once the
        // recreated home shows the task again.
        Activity turned = AppDriver.allowNotifications(AppDriver.recreate(home));
        AppDriver.waitUntil(() -> AppDriver.findText(turned.getWindow().getDecorView(), "Call the vendor") != null);
    }
}
