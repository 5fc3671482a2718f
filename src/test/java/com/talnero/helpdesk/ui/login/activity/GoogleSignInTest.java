package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralrolor.googlesignin.GoogleSignInActivity;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    /**
     * "Sign in with Google" on a domain that allows it: Google Play services can't be had here, so
     * the Google client fails to connect, the Google screen returns a failure, and the app stays on
     * its sign-in form.
     */
    @Test
    public void googleSignInWithoutPlayServicesStaysOnTheForm() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.googleSignin = true;
        Activity domain = AppDriver.submitDomain(account.domain);
        Activity form = AppDriver.next(domain, LoginCredentialsActivity.class);

        AppDriver.tap(form, R.id.email);
        Intent googleIntent = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity google = AppDriver.next(form, GoogleSignInActivity.class);
        AppDriver.waitUntil(google::isFinishing);
        shadowOf(form).receiveResult(googleIntent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());

        assertFalse(shadowOf(google).getResultIntent().getBooleanExtra("EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS", true));
        // A success would start the Google login, holding the form's sign-in button until it answers.
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        assertFalse(form.isFinishing());
    }
}
