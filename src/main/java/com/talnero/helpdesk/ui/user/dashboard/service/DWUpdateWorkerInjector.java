/*
 * Sets the worker's package-private notificationHelper and dashboardPresenter fields directly. The
 * worker's constructor uses dashboardPresenter right after injection to attach itself as the view.
 */
package com.talnero.helpdesk.ui.user.dashboard.service;

import app.notifications.NotificationHelper;
import approval.view.ObjectView;

public abstract class DWUpdateWorkerInjector {
    public static void injectNotificationHelper(DWUpdateWorker instance, NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectDashboardPresenter(DWUpdateWorker instance, ObjectView dashboardPresenter) {
        instance.dashboardPresenter = dashboardPresenter;
    }
}
