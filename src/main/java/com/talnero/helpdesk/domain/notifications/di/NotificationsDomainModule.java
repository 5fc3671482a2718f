/*
 * Abstract class whose one abstract method takes a NotificationInteractorImp and yields a
 * NotificationInteractor, pairing the implementation with the interface; it has no other behavior.
 */
package com.talnero.helpdesk.domain.notifications.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.notifications.interactor.impl.NotificationInteractorImp;

@StabilityInferred(parameters = 1)
public abstract class NotificationsDomainModule {
    public static final int $stable = 0;

    public abstract NotificationInteractor bindNotificationInteractor(NotificationInteractorImp interactor);
}
