package com.talnero.appreinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkManager;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AppMigrationTest {

    /**
     * After an update the system tells the app its package was replaced. The reinstall campaign
     * manager (a stand-in: no campaign is configured) needs no reinstall, so no migration check is
     * scheduled and no prompt is due.
     */
    @Test
    public void packageReplacedSchedulesNoCheckWithoutACampaign() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);

        Application app = RuntimeEnvironment.getApplication();
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryBroadcastReceivers(replaced, 0).stream()
                .anyMatch(receiver -> receiver.activityInfo.name.equals(AppMigrationUpgradeReceiver.class.getName())));
        app.sendBroadcast(replaced);
        AppDriver.waitUntil(() -> true);

        assertEquals(0, WorkManager.getInstance(app).getWorkInfosForUniqueWork("MIGRATION_NOTIFICATION").get().size());
    }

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
