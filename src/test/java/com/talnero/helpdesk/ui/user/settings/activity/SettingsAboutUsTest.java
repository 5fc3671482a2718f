/*
 * Follows settings to About and then to the privacy policy, checking the class of each screen that
 * opens. It also checks the address that the web view was last asked to load.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutUsTest {

    /** Settings, About: the privacy policy opens in the app's web page screen. */
    @Test
    public void opensThePrivacyPolicy() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));

        AppDriver.tap(settings, R.id.text_about_us);
        // The class is asserted apart from the lookup, so opening the wrong screen shows as a
        // clear mismatch.
        Activity about = AppDriver.next(settings);
        assertEquals(SettingsAboutUsScreen.class, about.getClass());
        AppDriver.tap(about, R.id.tv_privacypolicy);
        Activity page = AppDriver.next(about);
        assertEquals(SettingsWebViewActivity.class, page.getClass());
        // Robolectric's WebView shadow records the last URL passed to it rather than rendering a
        // page.
        assertEquals("https://vendor.example/privacy", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
