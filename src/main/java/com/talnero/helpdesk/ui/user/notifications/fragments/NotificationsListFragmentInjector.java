/*
 * Static setters that store each injected dependency in a NotificationsListFragment field, one
 * method per field: the list adapter, the EventBus kept as tracker, the notification helper, the
 * intent factory kept as notificationIntentProvider, and the PushNotificationListView kept as
 * presenter. They write the fields directly, so those fields must be visible from this package.
 * Each call overwrites whatever value the field held before.
 */
package com.talnero.helpdesk.ui.user.notifications.fragments;

import org.greenrobot.eventbus.EventBus;

import com.talnero.helpdesk.ui.user.notifications.adapter.NotificationListAdapter;

import app.notifications.NotificationHelper;
import app.notifications.NotificationIntentFactory;
import app.pushnotification.PushNotificationListView;

/**
 * Assigns NotificationsListFragment's injected fields.
 */
public abstract class NotificationsListFragmentInjector {
    public static void injectAdapter(NotificationsListFragment instance, NotificationListAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectTracker(NotificationsListFragment instance, EventBus tracker) {
        instance.tracker = tracker;
    }

    public static void injectNotificationHelper(NotificationsListFragment instance, NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectNotificationIntentProvider(NotificationsListFragment instance,
            NotificationIntentFactory notificationIntentProvider) {
        instance.notificationIntentProvider = notificationIntentProvider;
    }

    public static void injectPresenter(NotificationsListFragment instance, PushNotificationListView presenter) {
        instance.presenter = presenter;
    }
}
