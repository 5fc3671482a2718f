package com.talnero.appreinstall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppMigrationTest {

    /**
     * The reinstall prompt, opened with the intent its screen builds for the campaign's
     * notification (the campaign manager is not in the tree): its button opens the app's store listing.
     */
    @Test
    public void promptOpensTheStoreListing() throws Exception {
        Activity home = AppDriver.signIn(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));
        Activity prompt = AppDriver.start(AppReinstallPromptActivity.Companion.createIntent(home, true));

        AppDriver.tap(prompt, R.id.goToPlayStore);
        Intent store = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + prompt.getPackageName()), store.getData());
    }
}
