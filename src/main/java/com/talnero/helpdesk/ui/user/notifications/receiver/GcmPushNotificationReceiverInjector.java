/*
 * Static setters that let code in other packages assign the receiver's two @Inject fields, one
 * setter per field; this abstract class is never instantiated.
 */
package com.talnero.helpdesk.ui.user.notifications.receiver;

import app.notifications.NotificationHelper;

import app.pushnotification.PushNotificationItemListener;

public abstract class GcmPushNotificationReceiverInjector  {
    public static void setNotificationHelper(GcmPushNotificationReceiver gcmPushNotificationReceiver, NotificationHelper notificationHelper) {
        gcmPushNotificationReceiver.notificationHelper = notificationHelper;
    }

    public static void setItemListener(GcmPushNotificationReceiver gcmPushNotificationReceiver, PushNotificationItemListener itemListener) {
        gcmPushNotificationReceiver.itemListener = itemListener;
    }
}
