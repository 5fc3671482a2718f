// Stand-in for Firebase Remote Config's settings (com.google.firebase.remoteconfig), not served
// on Maven Central. The stand-in fetches whenever it is asked, so a fetch interval has nothing to govern.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
