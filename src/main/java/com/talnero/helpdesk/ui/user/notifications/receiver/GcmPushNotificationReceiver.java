/*
 * Handles push-notification broadcasts for the signed-in user and routes each action to an
 * injected listener or helper. onReceive saves the context and stops if no user component exists.
 * Otherwise it injects the listener and helper, attaches itself as the listener's view, and
 * switches on the intent action; unknown or missing actions are ignored. The listener can call
 * back into startRegistration or startUnregistration, which start RegisterNotificationService with
 * the context saved from the last broadcast.
 */
package com.talnero.helpdesk.ui.user.notifications.receiver;

import app.user.navigation.SystemUtils;

import app.notifications.NotificationHelper;

import app.base2.BaseReceiver;

import app.account.AccountMessageView;

import app.pushnotification.PushNotificationItemListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.notifications.services.RegisterNotificationService;
import com.talnero.helpdesk.ui.user.notifications.workers.NotificationMessageReceivedWorker;

import java.util.ArrayList;

import javax.inject.Inject;

public class GcmPushNotificationReceiver extends BaseReceiver implements AccountMessageView {

    @Inject
    NotificationHelper notificationHelper;

    @Inject
    PushNotificationItemListener itemListener;

    /**
     * Kept from the latest onReceive, because startRegistration and startUnregistration receive no context of
     * their own.
     */
    private Context context;

    /**
     * finishReceiver finishes and clears this; while it is null, finishReceiver does nothing.
     */
    private BroadcastReceiver.PendingResult pendingResult;

    @Override
    public void startRegistration(String registrationKey, boolean isUpdateToken) {
        Intent registerIntent = RegisterNotificationService.createRegisterIntent(context,
                registrationKey, isUpdateToken);
        SystemUtils.startServiceSafely(context, registerIntent);
    }

    @Override
    public void startUnregistration() {
        Intent intent = RegisterNotificationService.createUnregisterIntent(context);
        SystemUtils.startServiceSafely(context, intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        this.context = context;
        // Without a user component nothing is injected, so the method must stop here before any
        // field is used; the context above is still saved.
        if (TalneRoApp.get(context).getUserComponent() == null) {
            return;
        }

        TalneRoApp.get(context).getUserComponent().gcmPushNotificationReceiverComponent().create().inject(this);
        // Attach before dispatch, since handlers below may call back into startRegistration or
        // startUnregistration.
        itemListener.attachView(this);

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_push_notification_broadcast_registration_successful":
                handleRegistrationSuccess(intent.getExtras());
                break;
            case "action_push_notification_broadcast_message_received":
                handleMessageReceived(intent.getExtras());
                break;
            case "action_push_notification_ticket_clicked":
                handleNotificationClicked(intent.getExtras());
                break;
            // Asks the listener to unregister, then treats the same extras as a dismissal of the
            // shown notification.
            case "action_push_notification_broadcast_un_register":
                itemListener.unregister();
                handleNotificationDismissed(intent.getExtras());
                break;
            case "action_push_notification_dismissed":
                handleNotificationDismissed(intent.getExtras());
                break;
            case "action_push_notification_broadcast_un_registration_successful":
                handleUnregistrationSuccess(intent.getExtras());
                break;
            default:
                break;
        }
    }

    private void handleRegistrationSuccess(Bundle extras) {
        // Nothing happens when the extras or the token are missing; the update flag defaults to
        // false.
        if (extras != null) {
            String token = extras.getString("extras_push_notification_token");
            boolean updateToken = extras.getBoolean("EXTRAS_PUSH_NOTIFICATION_TOKEN_UPDATE", false);
            if (token != null) {
                itemListener.registerToken(token, updateToken);
            }
        }
    }

    private void handleMessageReceived(Bundle extras) {
        // The payload and its timestamp, 0 when absent, go to a background worker. The receiver is
        // finished whenever extras are present, even without a payload.
        if (extras != null) {
            String payload = extras.getString("PAYLOAD");
            long currNotificationTimeMillis = extras.getLong("KEY_CURR_NOTIFICATION_TIME_MILLIS", 0);
            if (payload != null) {
                NotificationMessageReceivedWorker.Companion.enqueue(payload, currNotificationTimeMillis, context);
            }
            finishReceiver();
        }
    }

    private void handleNotificationClicked(Bundle extras) {
        if (extras != null) {
            ArrayList<String> notificationIdList = extras.getStringArrayList("notificationIdList");
            String accountId = extras.getString("accountId");
            int notificationId = extras.getInt("randomNotificationId");
            // The click reaches the listener only with an id list and a non-empty account id, but
            // the notification is cancelled whenever extras exist. A missing randomNotificationId
            // reads as 0.
            if (notificationIdList != null && !TextUtils.isEmpty(accountId)) {
                itemListener.onPushNotificationItemClicked(notificationIdList, accountId, notificationId);
            }
            notificationHelper.cancelFromExtras(extras);
        }
    }

    private void handleNotificationDismissed(Bundle extras) {
        if (extras != null) {
            String accountId = extras.getString("accountId");
            int notificationId = extras.getInt("randomNotificationId");
            // A dismissal without an account id is dropped.
            if (!TextUtils.isEmpty(accountId)) {
                itemListener.onPushNotificationItemDismissed(accountId, notificationId);
            }
        }
    }

    private void handleUnregistrationSuccess(Bundle extras) {
        // The extras are not read, so every unregistration-success broadcast reaches the listener.
        itemListener.onUnregistrationSuccessful();
    }

    public void finishReceiver() {
        // Nulling the result after finish makes repeated calls harmless.
        if (pendingResult != null) {
            pendingResult.finish();
            pendingResult = null;
        }
    }

}
