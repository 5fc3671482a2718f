/*
 * Creates TicketPortalInteractorImpl objects for Dagger from nine Provider fields. The providers
 * are stored once through create or the constructor. Each get call pulls one value from every
 * provider, casts each value to its parameter type, and hands the nine values to newInstance.
 * newInstance then calls the TicketPortalInteractorImpl constructor.
 */
package com.talnero.helpdesk.domain.ticket.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.ticket.TicketApi;
import com.talnero.helpdesk.data.ticket.TicketStore;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.usecase.GetTicketFilterUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.RequesterTicketDetailV1BridgeUseCase;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

/**
 * Implements the raw Factory type; the covariant get return type lets direct callers receive a
 * TicketPortalInteractorImpl without a cast.
 */
public final class TicketPortalInteractorImpl_Factory implements Factory {
    /**
     * Raw Provider fields are type-checked only by the casts in get; all nine are final and are
     * set only by the constructor.
     */
    private final Provider authenticatedUserInteractorProvider;
    private final Provider userInteractorProvider;
    private final Provider commonInteractorProvider;
    private final Provider ticketApiProvider;
    private final Provider ticketStoreProvider;
    private final Provider getTicketFilterUseCaseProvider;
    private final Provider ticketSupportPortalInteractorProvider;
    private final Provider requesterTicketDetailV1BridgeUseCaseProvider;
    private final Provider appReviewUseCaseProvider;

    /**
     * Each call draws one value from every provider and returns a new TicketPortalInteractorImpl,
     * because newInstance always uses new. Any sharing of dependencies between calls comes from
     * the providers, not from this method.
     */
    @Override
    public TicketPortalInteractorImpl get() {
        // The values must follow the constructor's parameter order exactly, for example
        // CommonInteractor third and TicketApi fourth. A provider supplying another type throws
        // ClassCastException here, and a null provider throws NullPointerException.
        return newInstance(
                (AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
                (UserInteractor) userInteractorProvider.get(),
                (CommonInteractor) commonInteractorProvider.get(),
                (TicketApi) ticketApiProvider.get(),
                (TicketStore) ticketStoreProvider.get(),
                (GetTicketFilterUseCase) getTicketFilterUseCaseProvider.get(),
                (TicketSupportPortalInteractor) ticketSupportPortalInteractorProvider.get(),
                (RequesterTicketDetailV1BridgeUseCase) requesterTicketDetailV1BridgeUseCaseProvider.get(),
                (AppReviewUseCase) appReviewUseCaseProvider.get());
    }

    /**
     * Assigns the providers as given, with no null checks. The slot each provider occupies fixes
     * the cast its value faces in get, so the order of the arguments matters.
     */
    public TicketPortalInteractorImpl_Factory(Provider authenticatedUserInteractorProvider, Provider userInteractorProvider, Provider commonInteractorProvider, Provider ticketApiProvider, Provider ticketStoreProvider, Provider getTicketFilterUseCaseProvider, Provider ticketSupportPortalInteractorProvider, Provider requesterTicketDetailV1BridgeUseCaseProvider, Provider appReviewUseCaseProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.ticketApiProvider = ticketApiProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        this.getTicketFilterUseCaseProvider = getTicketFilterUseCaseProvider;
        this.ticketSupportPortalInteractorProvider = ticketSupportPortalInteractorProvider;
        this.requesterTicketDetailV1BridgeUseCaseProvider = requesterTicketDetailV1BridgeUseCaseProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    /**
     * Static shortcut for the constructor, taking the providers in the same nine-slot order that
     * get and newInstance rely on.
     */
    public static TicketPortalInteractorImpl_Factory create(Provider authenticatedUserInteractorProvider, Provider userInteractorProvider, Provider commonInteractorProvider, Provider ticketApiProvider, Provider ticketStoreProvider, Provider getTicketFilterUseCaseProvider, Provider ticketSupportPortalInteractorProvider, Provider requesterTicketDetailV1BridgeUseCaseProvider, Provider appReviewUseCaseProvider) {
        return new TicketPortalInteractorImpl_Factory(authenticatedUserInteractorProvider, userInteractorProvider, commonInteractorProvider, ticketApiProvider, ticketStoreProvider, getTicketFilterUseCaseProvider, ticketSupportPortalInteractorProvider, requesterTicketDetailV1BridgeUseCaseProvider, appReviewUseCaseProvider);
    }

    /**
     * Builds the portal interactor directly from ready values, without providers. It forwards the
     * arguments unchanged and in the same order.
     */
    public static TicketPortalInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, UserInteractor userInteractor, CommonInteractor commonInteractor, TicketApi ticketApi, TicketStore ticketStore, GetTicketFilterUseCase getTicketFilterUseCase, TicketSupportPortalInteractor ticketSupportPortalInteractor, RequesterTicketDetailV1BridgeUseCase requesterTicketDetailV1BridgeUseCase, AppReviewUseCase appReviewUseCase) {
        return new TicketPortalInteractorImpl(authenticatedUserInteractor, userInteractor, commonInteractor, ticketApi, ticketStore, getTicketFilterUseCase, ticketSupportPortalInteractor, requesterTicketDetailV1BridgeUseCase, appReviewUseCase);
    }
}
