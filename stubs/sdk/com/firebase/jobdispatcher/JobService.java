// Stand-in for Firebase JobDispatcher's JobService (com.firebase.jobdispatcher), which Maven
// Central does not serve: the service that runs a dispatched job. The dispatcher's driver is
// Google Play services, which is not here, so nothing starts these jobs and a finished job has no
// one to report to.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
