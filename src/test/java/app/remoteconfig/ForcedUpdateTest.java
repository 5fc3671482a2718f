package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class ForcedUpdateTest {

    /** A build below the remote minimum version sends the user to its store page from the first screen after the splash. */
    @Test
    public void aBuildBelowTheMinimumVersionOpensItsStorePage() throws Exception {
        AppDriver.server();
        StubServer.store().remoteConfig.put("android_app_minimum_supported_version", "99.0.0");
        Activity onboarding = AppDriver.next(AppDriver.launch());

        Intent[] update = new Intent[1];
        AppDriver.waitUntil(() -> (update[0] = shadowOf(onboarding).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(update[0].getAction()));
        assertEquals("market://details?id=" + onboarding.getPackageName(), update[0].getDataString());
    }
}
