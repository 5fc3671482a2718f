package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {

    /**
     * A domain that signs in with SSO: the app opens the helpdesk's sign-in page, which hands on to
     * the tenant's identity provider, in its SSO web view. Robolectric's web view loads no page, so
     * the job ends there.
     */
    @Test
    public void opensTheSsoPageInAWebView() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.sso = true;
        Activity domain = AppDriver.submitDomain(account.domain);
        Activity sso = AppDriver.next(domain, LoginSsoActivity.class);

        WebView page = AssetHomeTest.find(sso.getWindow().getDecorView(), WebView.class);
        assertEquals("https://" + account.domain + "/support/login", shadowOf(page).getLastLoadedUrl());
    }
}
