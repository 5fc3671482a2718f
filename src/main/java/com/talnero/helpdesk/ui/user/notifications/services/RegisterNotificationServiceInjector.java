package com.talnero.helpdesk.ui.user.notifications.services;

import app.pushnotification.PushNotificationSettingsView;

/**
 * Static setter for the package-private presenter field. It only works from this package.
 */
public abstract class RegisterNotificationServiceInjector  {
    public static void setPushRegistrationPresenter(RegisterNotificationService registerNotificationService, PushNotificationSettingsView presenter) {
        registerNotificationService.pushRegistrationPresenter = presenter;
    }
}
