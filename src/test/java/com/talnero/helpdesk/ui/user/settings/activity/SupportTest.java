/*
 * Signs an agent in, makes a mail app resolvable for mailto SENDTO intents, and goes settings →
 * Support → Reach us. It then checks that the email intent started by that tap is addressed to
 * support and copied to the signed-in agent.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /** Settings, Support, Reach us: an email to support, copied to the signed-in user, in the mail app the device has. */
    @Test
    public void writesToSupport() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        // Robolectric's package manager resolves no activities unless told to, so this entry gives
        // a mailto SENDTO intent a compose screen to resolve to.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));

        AppDriver.tap(settings, R.id.text_view_support);
        Activity support = AppDriver.next(settings);
        assertEquals(SupportActivity.class, support.getClass());
        AppDriver.tap(support, R.id.cvSettingsSupport);
        Intent[] email = new Intent[1];
        // Each poll takes the next started activity, so other intents are skipped until one with
        // the SENDTO action arrives.
        AppDriver.waitUntil(() -> (email[0] = shadowOf(support).getNextStartedActivity()) != null
                && Intent.ACTION_SENDTO.equals(email[0].getAction()));
        assertArrayEquals(new String[] {"support@helpdesk.example"}, email[0].getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The copy list holds only the signed-in agent's email.
        assertArrayEquals(new String[] {agent.email}, email[0].getStringArrayExtra(Intent.EXTRA_CC));
    }
}
