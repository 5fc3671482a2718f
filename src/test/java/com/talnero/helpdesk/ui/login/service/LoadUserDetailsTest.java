/*
 * Checks that a launch with a stored session reloads the user's details from the stub server. The
 * test signs in, renames the user on the server, and launches to home. It then runs the details
 * service that the app started, because Robolectric only records started services and does not run
 * them. Last, it reads the name on the settings detail screen.
 */
package com.talnero.helpdesk.ui.login.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.activity.RestoreSessionTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoadUserDetailsTest {

    /** A launch with a stored session reloads the user's details: a name changed on the server shows. */
    @Test
    public void launchReloadsTheUserDetails() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        // The rename comes after sign-in, so only a reload at the next launch can bring the new
        // name to the device.
        agent.name = "Alexandra Agent";

        home = RestoreSessionTest.nextOf(AppDriver.launch(), HomeActivity.class);
        // The service runs to its end before settings opens, so the name it loads is in place when
        // that screen reads it.
        runStartedService();
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        assertEquals("Alexandra Agent", ((TextView) settings.findViewById(R.id.text_view_user_name)).getText().toString());
    }

    /** Runs the service the app started, as the system does, until it stops itself. */
    private static void runStartedService() {
        Intent intent = null;
        // Every recorded start is scanned; if the service was started more than once, the last
        // matching intent is used.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(LoadUserDetailsService.class.getName())) {
                intent = started;
            }
        }
        // The service is created and then given one start command with flags 0 and start id 1, as
        // the system would deliver it.
        LoadUserDetailsService service = Robolectric.buildService(LoadUserDetailsService.class, intent).create().startCommand(0, 1).get();
        // The wait ends only once the service has called stopSelf, which marks its load as done.
        AppDriver.waitUntil(() -> shadowOf(service).isStoppedBySelf());
    }
}
