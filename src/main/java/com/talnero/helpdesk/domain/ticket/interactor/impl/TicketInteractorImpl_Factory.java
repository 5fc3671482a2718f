/*
 * Creates TicketInteractorImpl objects for Dagger from eleven Provider fields. The create method
 * or the constructor stores the providers. Each get call then asks every provider for one value
 * and casts it to the matching parameter type. It passes all eleven values to newInstance, which
 * calls the TicketInteractorImpl constructor. The providers are final, so every get call reads
 * from the same sources.
 */
package com.talnero.helpdesk.domain.ticket.interactor.impl;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.ticket.TicketApi;
import com.talnero.helpdesk.data.ticket.TicketStore;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.supportportal.domain.usecase.ticket.CreateRequesterTicketUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterAgentsForGroupUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so callers holding this class see get return
 * TicketInteractorImpl, while callers going through the Factory interface see an Object.
 */
public final class TicketInteractorImpl_Factory implements Factory {
    /**
     * Each provider is held as a raw type, so nothing checks what it supplies until get casts the
     * value; all eleven are assigned once in the constructor and never replaced.
     */
    private final Provider authenticatedUserInteractorProvider;
    private final Provider contextProvider;
    private final Provider appStoreProvider;
    private final Provider userInteractorProvider;
    private final Provider ticketApiProvider;
    private final Provider ticketStoreProvider;
    private final Provider formTemplateInteractorProvider;
    private final Provider createRequesterTicketUseCaseProvider;
    private final Provider getRequesterAgentsForGroupUseCaseProvider;
    private final Provider getRequesterSearchTicketsUseCaseProvider;
    private final Provider appReviewUseCaseProvider;

    /**
     * Calls each provider's get exactly once per invocation and builds a new TicketInteractorImpl
     * every time, because newInstance uses new. Whether two calls share dependencies depends only
     * on what each provider hands back.
     */
    @Override
    public TicketInteractorImpl get() {
        // The argument order must match the TicketInteractorImpl constructor slot for slot. For
        // example, the fifth value is the TicketApi and the sixth the TicketStore. A provider
        // wired into the wrong slot fails here with ClassCastException, and a null provider fails
        // with NullPointerException.
        return newInstance(
                (AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
                (Context) contextProvider.get(),
                (AppStore) appStoreProvider.get(),
                (UserInteractor) userInteractorProvider.get(),
                (TicketApi) ticketApiProvider.get(),
                (TicketStore) ticketStoreProvider.get(),
                (FormTemplateInteractor) formTemplateInteractorProvider.get(),
                (CreateRequesterTicketUseCase) createRequesterTicketUseCaseProvider.get(),
                (GetRequesterAgentsForGroupUseCase) getRequesterAgentsForGroupUseCaseProvider.get(),
                (GetRequesterSearchTicketsUseCase) getRequesterSearchTicketsUseCaseProvider.get(),
                (AppReviewUseCase) appReviewUseCaseProvider.get());
    }

    /**
     * Stores the providers without null checks, so a missing provider is only noticed when get
     * runs. The position of each argument decides which cast its value meets in get:
     * contextProvider must come second, ticketApiProvider fifth, and so on.
     */
    public TicketInteractorImpl_Factory(Provider authenticatedUserInteractorProvider, Provider contextProvider, Provider appStoreProvider, Provider userInteractorProvider, Provider ticketApiProvider, Provider ticketStoreProvider, Provider formTemplateInteractorProvider, Provider createRequesterTicketUseCaseProvider, Provider getRequesterAgentsForGroupUseCaseProvider, Provider getRequesterSearchTicketsUseCaseProvider, Provider appReviewUseCaseProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.contextProvider = contextProvider;
        this.appStoreProvider = appStoreProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.ticketApiProvider = ticketApiProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        this.formTemplateInteractorProvider = formTemplateInteractorProvider;
        this.createRequesterTicketUseCaseProvider = createRequesterTicketUseCaseProvider;
        this.getRequesterAgentsForGroupUseCaseProvider = getRequesterAgentsForGroupUseCaseProvider;
        this.getRequesterSearchTicketsUseCaseProvider = getRequesterSearchTicketsUseCaseProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    /**
     * Static entry point that does exactly what the constructor does, with the same eleven-slot
     * parameter order used by get and newInstance.
     */
    public static TicketInteractorImpl_Factory create(Provider authenticatedUserInteractorProvider, Provider contextProvider, Provider appStoreProvider, Provider userInteractorProvider, Provider ticketApiProvider, Provider ticketStoreProvider, Provider formTemplateInteractorProvider, Provider createRequesterTicketUseCaseProvider, Provider getRequesterAgentsForGroupUseCaseProvider, Provider getRequesterSearchTicketsUseCaseProvider, Provider appReviewUseCaseProvider) {
        return new TicketInteractorImpl_Factory(authenticatedUserInteractorProvider, contextProvider, appStoreProvider, userInteractorProvider, ticketApiProvider, ticketStoreProvider, formTemplateInteractorProvider, createRequesterTicketUseCaseProvider, getRequesterAgentsForGroupUseCaseProvider, getRequesterSearchTicketsUseCaseProvider, appReviewUseCaseProvider);
    }

    /**
     * Builds the interactor from values already in hand, without going through any provider. It
     * adds no checks of its own and forwards its arguments in the same order it receives them.
     */
    public static TicketInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, Context context, AppStore appStore, UserInteractor userInteractor, TicketApi ticketApi, TicketStore ticketStore, FormTemplateInteractor formTemplateInteractor, CreateRequesterTicketUseCase createRequesterTicketUseCase, GetRequesterAgentsForGroupUseCase getRequesterAgentsForGroupUseCase, GetRequesterSearchTicketsUseCase getRequesterSearchTicketsUseCase, AppReviewUseCase appReviewUseCase) {
        return new TicketInteractorImpl(authenticatedUserInteractor, context, appStore, userInteractor, ticketApi, ticketStore, formTemplateInteractor, createRequesterTicketUseCase, getRequesterAgentsForGroupUseCase, getRequesterSearchTicketsUseCase, appReviewUseCase);
    }
}
