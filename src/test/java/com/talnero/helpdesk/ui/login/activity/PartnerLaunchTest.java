package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
}
