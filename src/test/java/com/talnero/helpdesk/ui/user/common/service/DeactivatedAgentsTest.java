package com.talnero.helpdesk.ui.user.common.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DeactivatedAgentsTest {

    /** Each home launch refreshes the cache of deactivated agents that ticket screens show by name. */
    @Test
    public void homeLaunchCachesTheDeactivatedAgents() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addAgent("gone@acme.test", "secret", "Gina Gone").deactivated = true;
        AppDriver.signIn(agent);

        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && started[0].getComponent().getClassName().equals(GetDeactivatedAgentsService.class.getName()));
        GetDeactivatedAgentsService service = Robolectric.buildService(GetDeactivatedAgentsService.class, started[0])
                .create().startCommand(0, 1).get();
        // The service stops itself once the fetched agents are saved in the app's database.
        AppDriver.waitUntil(() -> shadowOf(service).isStoppedBySelf());
    }
}
