/*
 * Implements PushCallback by forwarding register and unregister to the static GCM registration
 * service, using the context stored at construction.
 */
package app.push;

import android.content.Context;

import com.ralrolor.push.gcm.GcmPushNotificationRegistrationService;

import app.resources2.PushCallback;

public class PushRegistrar implements PushCallback {

    private Context context;

    public PushRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public void unregister() {
        GcmPushNotificationRegistrationService.unregister(context);
    }

    @Override
    public void register() {
        GcmPushNotificationRegistrationService.register(context);
    }
}
