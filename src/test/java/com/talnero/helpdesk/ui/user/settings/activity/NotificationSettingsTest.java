package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.SettingsStore;
import stubserver.Store;
import stubserver.StubServer;
import talnero.libraries.user.data.model.account.Features;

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

    /**
     * With the remote delegate-approvals flag on, the push settings first ask Flutter's user
     * library whether the account delegates approvals (its bootstrap account's features); for an
     * account that does, the screen shows the delegated-approvals switch beside the others (with
     * the flag off, the test above sees none).
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
    public void showsDelegateApprovalSwitchForAnAccountThatDelegates() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.features.add(Features.DELEGATE_APPROVALS.getValue());
        StubServer.store().remoteConfig.put("android_delegate_approvals", "true");
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        AppDriver.tap(settings, R.id.frameLayout_manage_notifications);
        Activity push = AppDriver.next(settings, NotificationSettingsActivity.class);

        AppDriver.waitUntil(((CompoundButton) push.findViewById(R.id.sw_ticket_assigned_to_me))::isChecked);
        assertTrue(push.findViewById(R.id.ll_delegate_approval).isShown()); // the row the screen binds and shows
    }
}
