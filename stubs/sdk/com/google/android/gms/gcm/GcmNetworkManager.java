// Stand-in for Google Play services' GCM Network Manager (com.google.android.gms.gcm,
// play-services-gcm), which Maven Central does not serve. Google Play services runs scheduled
// tasks on the device; it is not here, so a task is accepted and never run.
package com.google.android.gms.gcm;

import android.content.Context;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 2;

    private GcmNetworkManager() {
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager();
    }

    public void schedule(PeriodicTask task) {
    }
}
