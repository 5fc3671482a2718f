/*
 * Static setters that place the analytics tracker, the dnd manager and the presenter into fields
 * of a NotificationSettingsActivity. They run in no set order, and each must run before the
 * activity first reads the field it fills.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import app.analytics2.AnalyticsTracker;

import notifications.NotificationChannels;

import contract.NotificationSettingsContract;

public abstract class NotificationSettingsInjector {
    public static void injectAnalytics(NotificationSettingsActivity target, AnalyticsTracker analytics) {
        target.analytics = analytics;
    }

    public static void injectDndManager(NotificationSettingsActivity target, NotificationChannels dndManager) {
        target.dndManager = dndManager;
    }

    public static void injectPresenter(NotificationSettingsActivity target, NotificationSettingsContract presenter) {
        target.presenter = presenter;
    }
}
