package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvalin.freshid.ui.login.SignInBrowserActivity;
import com.dorvalin.freshidsession.UrlRedirectionActivity;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class FreshIdSignInTest {

    /**
     * A domain that signs in through its organisation (FreshID): the app opens the organisation's
     * sign-in page in the device's browser (here the browser stand-in), asking for a code sent back to the
     * app's own redirect. The identity provider can't be had, so the job ends at the browser.
     */
    @Test
    public void opensTheOrganisationSignInPageInTheBrowser() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.orgV2 = true;
        Activity authorization = submitDomain(account);
        Activity browser = AppDriver.next(authorization);
        assertEquals(SignInBrowserActivity.class, browser.getClass());
        Uri page = browser.getIntent().getData();
        assertEquals("com.ralrolor.talnero://login", page.getQueryParameter("redirect_uri"));
        assertEquals("code", page.getQueryParameter("response_type"));
        AssetHomeTest.shown(browser, "Sign in");
    }

    /**
     * The user leaves the browser without signing in (here the organisation's page can't be
     * reached: the app's address for it drops the stand-in's port): AppAuth reports the cancelled
     * flow through the app's redirect, and the app starts sign-in over.
     */
    @Test
    public void leavingTheBrowserStartsSignInOver() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.orgV2 = true;
        Activity authorization = submitDomain(account);
        AppDriver.next(authorization).onBackPressed();
        // As the system does when the browser closes: the screen below it is paused and resumed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(authorization);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(authorization);

        Activity redirect = AppDriver.next(authorization, UrlRedirectionActivity.class);
        Intent[] handler = new Intent[1];
        AppDriver.waitUntil(() -> (handler[0] = shadowOf(redirect).getNextStartedActivity()) != null);
        assertEquals(NewFreshIdRedirectionHandlerActivity.class.getName(), handler[0].getComponent().getClassName());
        try {
            // Started outside AppDriver's screens: it ends the process within onCreate, so there is no screen to end.
            Robolectric.buildActivity(NewFreshIdRedirectionHandlerActivity.class, handler[0]).create();
        } catch (SecurityException processEnded) {
            // The handler ends the app's process once it has started sign-in over (see RestoreSessionTest.tapToEndProcess).
        }
        RestoreSessionTest.nextOf(redirect, LoginAccountSelectionActivity.class);
    }

    /** From the start, past onboarding, types the organisation's domain: the AppAuth screen that opens the browser. */
    private static Activity submitDomain(Store.Account account) {
        Activity screen = AppDriver.next(AppDriver.launch());
        onlineDevice();
        AppDriver.tap(screen, R.id.skipButton);
        Activity domain = AppDriver.next(screen);
        AppDriver.type(domain, R.id.user_name_text, account.domain);
        AppDriver.tap(domain, R.id.submit);
        return AppDriver.next(domain, AuthorizationManagementActivity.class);
    }

    /** What a device has and Robolectric leaves out: a validated internet connection. */
    public static void onlineDevice() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
