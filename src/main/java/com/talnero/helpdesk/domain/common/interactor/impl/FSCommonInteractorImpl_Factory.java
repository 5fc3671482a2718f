/*
 * Dagger factory for FSCommonInteractorImpl, holding one Provider for each constructor dependency.
 * The constructor and create only store the providers, so no dependency is resolved until get().
 * get() pulls a value from each provider and passes them to newInstance, which builds a new
 * FSCommonInteractorImpl on every call.
 */
package com.talnero.helpdesk.domain.common.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.FSCommonApi;

import talnero.features.ticket.domain.usecase.list.ClearTicketFilterListUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class FSCommonInteractorImpl_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;
    private final Provider clearTicketFilterlistUseCaseProvider;
    private final Provider talneRoDatabaseProvider;
    private final Provider fsCommonApiProvider;

    /**
     * Provider position decides the dependency: first the user interactor, then FSCommonApi, then
     * the database, then the clear-filter use case. The order of the field declarations above does
     * not matter.
     */
    public FSCommonInteractorImpl_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.fsCommonApiProvider = dependencyProvider2;
        this.talneRoDatabaseProvider = dependencyProvider3;
        this.clearTicketFilterlistUseCaseProvider = dependencyProvider4;
    }

    @Override
    public FSCommonInteractorImpl get() {
        // The providers are raw types, so each value is cast. A provider that yields the wrong
        // type fails with ClassCastException here rather than when the factory is built.
        return newInstance(
                (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(),
                (FSCommonApi) this.fsCommonApiProvider.get(),
                (TalneRoDatabase) this.talneRoDatabaseProvider.get(),
                (ClearTicketFilterListUseCase) this.clearTicketFilterlistUseCaseProvider.get());
    }

    public static FSCommonInteractorImpl_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new FSCommonInteractorImpl_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * Takes ready dependencies directly, skipping the providers, and in the same order as the
     * FSCommonInteractorImpl constructor.
     */
    public static FSCommonInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, FSCommonApi fSCommonApi, TalneRoDatabase talneRoDatabase, ClearTicketFilterListUseCase clearTicketFilterListUseCase) {
        return new FSCommonInteractorImpl(authenticatedUserInteractor, fSCommonApi, talneRoDatabase, clearTicketFilterListUseCase);
    }
}
