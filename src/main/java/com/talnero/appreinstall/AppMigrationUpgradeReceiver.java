/*
 * Reacts to any broadcast it receives by scheduling a periodic migration-check job, but only while
 * AppReinstallProvider reports the migration as not completed. The work request comes from
 * MigrationWorkRequestFactory and is enqueued as unique work under one fixed name.
 */
package com.talnero.appreinstall;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public final class AppMigrationUpgradeReceiver extends BroadcastReceiver {

    public static final Companion Companion = new Companion();

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Companion.scheduleMigrationCheck(context);
    }

    public static final class Companion {

        private Companion() {}

        public final void scheduleMigrationCheck(Context context) {
            if (!AppReinstallProvider.get(context).isMigrationCompleted()) {
                PeriodicWorkRequest periodicWorkRequest = MigrationWorkRequestFactory.create();
                // KEEP leaves an already queued job with this name in place, so repeated
                // broadcasts do not replace or stack it.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork("MIGRATION_NOTIFICATION", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
            }
        }
    }
}
