package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.CompoundButton;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    /** From Settings the agent opens the push settings and turns off "assigned to me": the server stops that push. */
    @Test
    public void turnsOffTicketAssignedPushes() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        AppDriver.tap(settings, R.id.frameLayout_manage_notifications);
        Activity push = AppDriver.next(settings, NotificationSettingsActivity.class);

        // The switch that the screen's view binding (its _ViewBinding) binds.
        CompoundButton assignedToMe = push.findViewById(R.id.sw_ticket_assigned_to_me);
        AppDriver.waitUntil(assignedToMe::isChecked);
        AppDriver.tap(assignedToMe);

        AppDriver.waitUntil(() -> !SettingsStore.of(account).enabled(agent, "ticket_assigned_to_agent", "android"));
        assertFalse(SettingsStore.of(account).enabled(agent, "ticket_assigned_to_agent_on_update", "android"));
    }
}
