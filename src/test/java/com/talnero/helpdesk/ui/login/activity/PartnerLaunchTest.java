package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PartnerLaunchTest {

    /** A partner app opens the app for another helpdesk: the signed-in user goes home, told of the mismatch. */
    @Test
    public void tellsOfADomainMismatchAndGoesHome() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);

        Intent partner = new Intent("com.talnero.helpdesk.intent.action.LAUNCHFRESHSERVICE")
                .setClass(home, SplashActivity.class)
                .putExtra("talnero_domain_url", "other.example")
                .putExtra("talnero_sso_username", agent.email);
        Activity splash = AppDriver.start(partner);
        RestoreSessionTest.nextOf(splash, HomeActivity.class);
        assertEquals(splash.getString(R.string.service_launch_domain_mismatch), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A partner app opens the app, signed out, for its helpdesk and user: after the walkthrough the
     * domain is looked up at once, the sign-in form holds the user's email, and the password signs in.
     */
    @Test
    public void signedOutLaunchLooksUpTheDomainAndFillsInTheUser() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Intent partner = new Intent("com.talnero.helpdesk.intent.action.LAUNCHFRESHSERVICE")
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("talnero_domain_url", AppDriver.server().domain())
                .putExtra("talnero_sso_username", agent.email);
        Activity onboarding = AppDriver.next(launch(partner));
        AppDriver.tap(onboarding, R.id.skipButton);
        Activity form = RestoreSessionTest.nextOf(AppDriver.next(onboarding), LoginCredentialsActivity.class);

        assertEquals(agent.email, ((TextView) form.findViewById(R.id.notes)).getText().toString());
        AppDriver.type(form, R.id.input, agent.password);
        AppDriver.tap(form, R.id.submit);
        RestoreSessionTest.nextOf(form, HomeActivity.class);
    }

    /** Starts the process as the system does for another app's intent (AppDriver's process start), then the screen it names. */
    public static Activity launch(Intent intent) {
        ReflectionHelpers.callStaticMethod(AppDriver.class, "startProcess");
        return AppDriver.start(intent);
    }
}
