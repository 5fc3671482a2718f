// Stand-in for play-services-gcm's TaskParams (com.google.android.gms.gcm), not served on Maven
// Central: what a run of a scheduled task is told.
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
