// Stand-in for the vendor SDK's push registration (com.ralrolor.push.gcm), which is not served on
// Maven Central and not in the tree. Push is an outside service that is not here: registering and
// unregistering the device do nothing.
package com.ralrolor.push.gcm;

import android.content.Context;

public final class GcmPushNotificationRegistrationService {
    private GcmPushNotificationRegistrationService() {
    }

    public static void register(Context context) {
    }

    public static void unregister(Context context) {
    }
}
