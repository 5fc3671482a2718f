/*
 * A Robolectric test of the time-logs screen's timer. It sets up a stub account with one ticket
 * and one 1800-second time entry by the agent, signs the agent in and opens that ticket's time
 * logs. From the entry's options it taps "start timer", then waits until the stub store's entry
 * has a start time.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.talnero.helpdesk.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;
import account.ModuleType2;
import com.talnero.helpdesk.R;

@RunWith(RobolectricTestRunner.class)
public class TimeLogsTest {

    /** The time logs of a ticket: the agent starts the timer of an entry from its options. */
    @Test
    public void startsTimer() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "");
        TicketStore.TimeEntry entry = TicketStore.of(account).addTimeEntry(ticket, agent, 1800);
        Activity home = AppDriver.signIn(agent);

        Activity logs = AppDriver.start(TimeLogsActivity.createIntent(home, ModuleType2.TICKETS, String.valueOf(ticket.id)));
        // Waiting for the agent's name means the entry rows have loaded before the options button
        // is tapped.
        AppDriver.waitUntil(() -> AppDriver.findText(logs.getWindow().getDecorView(), "Alex Agent") != null);
        AppDriver.tap(logs, R.id.ivMoreOptions);
        View[] option = new View[1];
        AppDriver.waitUntil(() -> {
            // The options can show in a window apart from the activity's, so every window's root
            // view is searched, through a reflective call to WindowManagerGlobal; the first match
            // found is kept.
            for (View window : (List<View>) ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews")) {
                option[0] = option[0] != null ? option[0] : AppDriver.findText(window, logs.getString(R.string.time_entries_menu_start_timer));
            }
            return option[0] != null;
        });
        View row = option[0];
        // Climbs from the label to its nearest ancestor that has a click listener, the option row
        // itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();

        AppDriver.waitUntil(() -> entry.timerStartedAt != null);
    }
}
