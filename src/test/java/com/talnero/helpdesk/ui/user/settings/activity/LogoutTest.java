package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.activity.LoginAccountSelectionActivity;
import com.talnero.helpdesk.ui.login.activity.RestoreSessionTest;
import com.talnero.helpdesk.ui.login.activity.SplashActivity;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.notifications.receiver.GcmPushNotificationReceiver;
import com.talnero.helpdesk.ui.user.notifications.services.RegisterNotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.SettingsStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** Settings, Log out, confirmed: the device's push registration is dropped and the app starts signed out. */
    @Test
    public void logsOut() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);
        // The next start sets the device up with the notification service.
        Activity home = RestoreSessionTest.nextOf(AppDriver.launch(), HomeActivity.class);
        AppDriver.waitUntil(() -> SettingsStore.of(account).identified(agent));
        registerForPush(home);
        AppDriver.waitUntil(() -> !SettingsStore.of(account).pipes().isEmpty());

        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        shadowOf(settings).clickMenuItem(R.id.menu_settings_logout);
        View[] confirm = new View[1];
        AppDriver.waitUntil(() -> {
            DialogFragment alert = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("TAG_ALERT_DIALOG");
            Dialog dialog = alert == null ? null : alert.getDialog();
            return (confirm[0] = dialog == null ? null : dialog.findViewById(R.id.positiveButton)) != null;
        });
        confirm[0].performClick();

        Activity splash = RestoreSessionTest.nextOf(settings, SplashActivity.class);
        assertTrue(SettingsStore.of(account).pipes().isEmpty());
        RestoreSessionTest.nextOf(splash, LoginAccountSelectionActivity.class);
    }

    /**
     * A new process holds none of the last one's singletons: WorkManager and androidx.startup
     * start again with this test's application, and the next test's with its own (AppDriver
     * restarts the application only; a worker of this signed-out application would end the JVM).
     */
    @Before
    @After
    public void newProcess() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
    }

    /**
     * What the push library does once it holds a device token: it broadcasts the token to the
     * app's receiver, which starts the registering service; the service runs as the system runs it.
     */
    private static void registerForPush(Activity screen) {
        Intent token = new Intent("action_push_notification_broadcast_registration_successful")
                .setClass(screen, GcmPushNotificationReceiver.class)
                .putExtra("extras_push_notification_token", "device-token-1");
        new GcmPushNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), token);
        Intent register = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(RegisterNotificationService.class.getName())) {
                register = started;
            }
        }
        Robolectric.buildService(RegisterNotificationService.class, register).create().startCommand(0, 1);
    }
}
