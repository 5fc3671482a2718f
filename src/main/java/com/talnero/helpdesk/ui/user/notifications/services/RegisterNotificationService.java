/*
 * Runs push registration and unregistration work as a foreground service. Each start shows an
 * ongoing low-priority notification and records its start id as unfinished. It then either hands
 * the work to the injected presenter with that id or marks the id finished at once. showPage marks
 * a start id finished and stops the service only when every recorded id is finished. hideLoading
 * removes the foreground notification.
 */
package com.talnero.helpdesk.ui.user.notifications.services;

import notifications.NotificationChannels;

import app.base2.BaseService;

import app.account.AccountPageView;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;

import java.util.HashMap;

import javax.inject.Inject;

import app.pushnotification.PushRegistrationPresenter;

public class RegisterNotificationService extends BaseService implements AccountPageView {

    /**
     * Maps each start id to whether its work is done; an id stays false until showPage is called
     * with it.
     */
    private final HashMap<Integer, Boolean> startIdStatus = new HashMap<>();
    @Inject
    PushRegistrationPresenter pushRegistrationPresenter;

    /**
     * Builds the ongoing notification on the OTHER channel that is shown while the service runs in
     * the foreground.
     */
    private NotificationCompat.Builder createNotificationBuilder(String title) {
        return new NotificationCompat
                .Builder(getApplicationContext(), NotificationChannels.NotificationChannelType.OTHER.getChannelId())
                .setContentTitle(title)
                .setTicker(title)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_gcm)
                .setColor(getResources().getColor(R.color.primary));
    }

    @Override
    public void showEmpty() {
        startForeground(1003, createNotificationBuilder(getString(R.string.app_name)).build());
    }

    @Override
    public void showPage(int startId) {
        startIdStatus.put(startId, true);
        // Example: with ids 1 and 2 recorded, showPage(1) leaves 2 false and the service keeps
        // running; showPage(2) makes all values true and calls stopSelf.
        if (startIdStatus.values().stream().allMatch(Boolean::booleanValue)) {
            stopSelf();
        }
    }

    @Override
    public void hideLoading() {
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The service goes to the foreground before the user-component check, so this happens even
        // when nothing is injected.
        showEmpty();
        if (TalneRoApp.get(this).getUserComponent() == null) {
            return;
        }

        TalneRoApp.get(this).getUserComponent().registerNotificationServiceComponent().create().inject(this);
        pushRegistrationPresenter.attachView(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showEmpty();
        startIdStatus.put(startId, false);

        // With no user component there is no presenter to do the work, so the start id is finished
        // right away.
        if (TalneRoApp.get(this).getUserComponent() == null) {
            showPage(startId);
            return Service.START_REDELIVER_INTENT;
        }

        String action = intent.getAction();

        if ("action_push_notification_register".equals(action)) {
            String registrationKey = intent.getStringExtra("EXTRA_KEY_REGISTRATION_KEY");
            boolean isTokenUpdate = intent.getBooleanExtra("EXTRA_KEY_UPDATE_TOKEN", false);
            // A missing key, or the presenter declining for this update flag, finishes the start
            // id without registering.
            if (registrationKey != null && pushRegistrationPresenter.shouldRegister(isTokenUpdate)) {
                pushRegistrationPresenter.registerDevice(startId, registrationKey);
            } else {
                showPage(startId);
            }
        } else if ("action_push_notification_unregister".equals(action)) {
            pushRegistrationPresenter.unregisterDevice(startId);
        } else {
            // Any other action is finished without doing any work.
            showPage(startId);
        }

        // Have the intent delivered again if the service is killed before it finishes.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // The presenter is null when onCreate found no user component.
        if (pushRegistrationPresenter != null) {
            pushRegistrationPresenter.detachView();
        }
        super.onDestroy();
    }

    public static Intent createRegisterIntent(Context context, String registrationKey, boolean updater) {
        Intent intent = new Intent(context, RegisterNotificationService.class);
        intent.putExtra("EXTRA_KEY_REGISTRATION_KEY", registrationKey);
        intent.putExtra("EXTRA_KEY_UPDATE_TOKEN", updater);
        intent.setAction("action_push_notification_register");
        return intent;
    }

    public static Intent createUnregisterIntent(Context applicationContext) {
        Intent intent = new Intent(applicationContext, RegisterNotificationService.class);
        intent.setAction("action_push_notification_unregister");
        return intent;
    }

}
