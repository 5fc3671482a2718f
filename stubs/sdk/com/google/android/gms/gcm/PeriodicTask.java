// Stand-in for play-services-gcm's PeriodicTask (com.google.android.gms.gcm), not served on Maven
// Central: a repeating task for GcmNetworkManager, which never runs it here (see there).
package com.google.android.gms.gcm;

public class PeriodicTask {
    private PeriodicTask() {
    }

    public static class Builder {
        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setRequiredNetwork(int networkState) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            return this;
        }

        public Builder setPeriod(long seconds) {
            return this;
        }

        public Builder setFlex(long seconds) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            return this;
        }

        public PeriodicTask build() {
            return new PeriodicTask();
        }
    }
}
