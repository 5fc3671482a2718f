package com.talnero.helpdesk.domain.ticket.interactor.impl;

import al.a_2;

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

import pd.c_2;

/**
 * Builds a TicketInteractorImpl from eleven separately held sources, one per constructor argument.
 * The fields, the constructor, create, get and newInstance all keep the same argument order.
 */
public final class TicketInteractorImpl_Factory implements c_2 {
    private final a_2 authenticatedUserInteractorProvider;
    private final a_2 contextProvider;
    private final a_2 appStoreProvider;
    private final a_2 userInteractorProvider;
    private final a_2 ticketApiProvider;
    private final a_2 ticketStoreProvider;
    private final a_2 formTemplateInteractorProvider;
    private final a_2 createRequesterTicketUseCaseProvider;
    private final a_2 getRequesterAgentsForGroupUseCaseProvider;
    private final a_2 getRequesterSearchTicketsUseCaseProvider;
    private final a_2 appReviewUseCaseProvider;

    /**
     * Calls get() on every source each time it runs and passes the results on in constructor
     * order. Whether two calls share any instance depends on the sources, not on this class.
     */
    @Override
    public TicketInteractorImpl get() {
        // Each value is cast to its parameter type, so a source that yields the wrong type fails
        // here with ClassCastException. All eleven types differ, so passing sources in the wrong
        // order also surfaces here.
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
     * Only stores the sources. Nothing is called or built until get() runs, and no argument is
     * checked for null, so a null source fails only in get().
     */
    public TicketInteractorImpl_Factory(a_2 authenticatedUserInteractorProvider, a_2 contextProvider, a_2 appStoreProvider, a_2 userInteractorProvider, a_2 ticketApiProvider, a_2 ticketStoreProvider, a_2 formTemplateInteractorProvider, a_2 createRequesterTicketUseCaseProvider, a_2 getRequesterAgentsForGroupUseCaseProvider, a_2 getRequesterSearchTicketsUseCaseProvider, a_2 appReviewUseCaseProvider) {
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
     * Static equivalent of the constructor. Its parameter order must match the field order that
     * get() relies on.
     */
    public static TicketInteractorImpl_Factory create(a_2 authenticatedUserInteractorProvider, a_2 contextProvider, a_2 appStoreProvider, a_2 userInteractorProvider, a_2 ticketApiProvider, a_2 ticketStoreProvider, a_2 formTemplateInteractorProvider, a_2 createRequesterTicketUseCaseProvider, a_2 getRequesterAgentsForGroupUseCaseProvider, a_2 getRequesterSearchTicketsUseCaseProvider, a_2 appReviewUseCaseProvider) {
        return new TicketInteractorImpl_Factory(authenticatedUserInteractorProvider, contextProvider, appStoreProvider, userInteractorProvider, ticketApiProvider, ticketStoreProvider, formTemplateInteractorProvider, createRequesterTicketUseCaseProvider, getRequesterAgentsForGroupUseCaseProvider, getRequesterSearchTicketsUseCaseProvider, appReviewUseCaseProvider);
    }

    /**
     * Builds the interactor directly from ready values without touching any source. get()
     * delegates here, so a change to the TicketInteractorImpl constructor needs only this call
     * updated plus the matching casts.
     */
    public static TicketInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, Context context, AppStore appStore, UserInteractor userInteractor, TicketApi ticketApi, TicketStore ticketStore, FormTemplateInteractor formTemplateInteractor, CreateRequesterTicketUseCase createRequesterTicketUseCase, GetRequesterAgentsForGroupUseCase getRequesterAgentsForGroupUseCase, GetRequesterSearchTicketsUseCase getRequesterSearchTicketsUseCase, AppReviewUseCase appReviewUseCase) {
        return new TicketInteractorImpl(authenticatedUserInteractor, context, appStore, userInteractor, ticketApi, ticketStore, formTemplateInteractor, createRequesterTicketUseCase, getRequesterAgentsForGroupUseCase, getRequesterSearchTicketsUseCase, appReviewUseCase);
    }
}
