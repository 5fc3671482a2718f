package com.talnero.appreinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkManager;

import com.talnero.helpdesk.AppDriver;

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
}
