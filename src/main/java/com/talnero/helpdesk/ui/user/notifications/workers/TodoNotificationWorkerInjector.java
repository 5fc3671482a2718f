/*
 * Static setters that assign the worker's two @Inject fields from another package; this abstract
 * class holds only these setters.
 */
package com.talnero.helpdesk.ui.user.notifications.workers;

import app.notifications.NotificationHelper;

import app.pushnotification.PushNotificationPermissionView;

public abstract class TodoNotificationWorkerInjector {
    public static void setNotificationHelper(TodoNotificationWorker todoNotificationWorker, NotificationHelper notificationHelper) {
        todoNotificationWorker.notificationHelper = notificationHelper;
    }

    public static void setTodoPresenter(TodoNotificationWorker todoNotificationWorker, PushNotificationPermissionView todoPresenter) {
        todoNotificationWorker.todoPresenter = todoPresenter;
    }
}
