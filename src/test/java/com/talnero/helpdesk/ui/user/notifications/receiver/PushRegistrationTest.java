package com.talnero.helpdesk.ui.user.notifications.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.notifications.services.RegisterNotificationService;
import com.talnero.helpdesk.ui.user.notifications.workers.IrisSetupWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SettingsStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    /**
     * The push library's "registration successful" broadcast, after sign-in, registers the device's
     * token as a pipe of the user on the notification service.
     */
    @Test
    public void registersTheDeviceTokenWithTheNotificationService() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);
        registerForPush(account, agent);
        assertEquals("device-token-1", SettingsStore.of(account).pipes().get(0).token());
        assertEquals(agent, SettingsStore.of(account).pipes().get(0).user());
    }

    /** Sets the signed-in user's process up with the notification service, then registers token device-token-1. */
    public static void registerForPush(Store.Account account, Store.User agent) {
        Application app = RuntimeEnvironment.getApplication();
        // Each home launch sets up the notification service in a new process (the one that sign-in
        // ends may not run it to its end here).
        IrisSetupWorker.Companion.enqueue(app);
        AppDriver.waitUntil(() -> SettingsStore.of(account).identified(agent));

        app.sendBroadcast(new Intent("action_push_notification_broadcast_registration_successful")
                .setClass(app, GcmPushNotificationReceiver.class).putExtra("extras_push_notification_token", "device-token-1"));
        Intent[] register = new Intent[1];
        AppDriver.waitUntil(() -> (register[0] = shadowOf(app).getNextStartedService()) != null
                && register[0].getComponent().getClassName().equals(RegisterNotificationService.class.getName()));
        Robolectric.buildService(RegisterNotificationService.class, register[0])
                .create().startCommand(0, 1);

        AppDriver.waitUntil(() -> !SettingsStore.of(account).pipes().isEmpty());
    }
}
