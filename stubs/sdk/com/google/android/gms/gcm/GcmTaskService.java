// Stand-in for play-services-gcm's GcmTaskService (com.google.android.gms.gcm), not served on
// Maven Central: the service whose onRunTask runs a scheduled task.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public abstract int onRunTask(TaskParams taskParams);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
