// Stand-in (see AppReinstallProvider): the periodic check that NotifyWorker runs.
package com.talnero.appreinstall;

import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

public final class MigrationWorkRequestFactory {
    private MigrationWorkRequestFactory() {
    }

    public static PeriodicWorkRequest create() {
        return new PeriodicWorkRequest.Builder(NotifyWorker.class, 1, TimeUnit.DAYS).build();
    }
}
