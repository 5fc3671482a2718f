/*
 * Static setter that assigns the service's @Inject presenter field from another package.
 */
package com.talnero.helpdesk.ui.user.notifications.services;

import app.pushnotification.PushRegistrationPresenter;

public abstract class RegisterNotificationServiceInjector  {
    public static void setPushRegistrationPresenter(RegisterNotificationService registerNotificationService, PushRegistrationPresenter presenter) {
        registerNotificationService.pushRegistrationPresenter = presenter;
    }
}
