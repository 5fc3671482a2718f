/*
 * Static setters that place each of the activity's three dependencies into its package-visible
 * @Inject field, one field per call. They must be called before the activity reads those fields,
 * which it first does right after injection in onCreate.
 */
package com.talnero.helpdesk.ui.user.notifications.activities;

import notifications.NotificationChannels;

import app.analytics2.AnalyticsTracker;
import app.pushnotification.PushNotificationDisabledView;

public abstract class NotificationsListActivityInjector {
    public static void injectAnalyticsTracker(NotificationsListActivity instance,
                                              AnalyticsTracker analyticsTracker) {
        // Plain field assignment, so passing null leaves the field null.
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPushNotificationManager(NotificationsListActivity instance,
                                                     NotificationChannels pushNotificationManager) {
        instance.pushNotificationManager = pushNotificationManager;
    }

    public static void injectAccountSwitcher(NotificationsListActivity instance,
                                             PushNotificationDisabledView accountSwitcher) {
        instance.accountSwitcher = accountSwitcher;
    }
}
