/*
 * Hilt module installed in the singleton component. It binds AlertInteractor to
 * AlertInteractorImpl, so any injection site asking for the interface receives the implementation,
 * which Dagger constructs from its injected dependencies.
 */
package com.talnero.helpdesk.domain.alert.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.alert.interactor.AlertInteractor;
import com.talnero.helpdesk.domain.alert.interactor.impl.AlertInteractorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public abstract class AlertDomainModule {
    @Binds
    public abstract AlertInteractor bindAlertInteractor(AlertInteractorImpl interactor);
}
