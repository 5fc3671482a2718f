/*
 * Supplies QuickActionStatusUseCase objects to Dagger from four providers: a coroutine dispatcher,
 * the ticket repository, a QuickActionErrorParser and the app review use case. get() resolves the
 * providers in that order and passes the values to newInstance, which calls the use case
 * constructor. No instance is kept, so each get() builds a new one. Like the close-tickets
 * factory, it adds the app review use case to the usual dispatcher and repository.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class QuickActionStatusUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    private final Provider quickActionErrorParserProvider;
    /**
     * This is the fourth and last provider resolved in get(); if an earlier provider throws, it is
     * never called.
     */
    private final Provider appReviewUseCaseProvider;

    public QuickActionStatusUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider quickActionErrorParserProvider, Provider appReviewUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.quickActionErrorParserProvider = quickActionErrorParserProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    @Override
    public QuickActionStatusUseCase get() {
        // A value of the wrong type from any provider fails its cast with a ClassCastException,
        // and no use case is created.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (QuickActionErrorParser) this.quickActionErrorParserProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    public static QuickActionStatusUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider quickActionErrorParserProvider, Provider appReviewUseCaseProvider) {
        return new QuickActionStatusUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, quickActionErrorParserProvider, appReviewUseCaseProvider);
    }

    /**
     * Works without Dagger: the caller supplies all four dependencies and receives a new use case.
     */
    public static QuickActionStatusUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, QuickActionErrorParser quickActionErrorParser, AppReviewUseCase appReviewUseCase) {
        return new QuickActionStatusUseCase(dispatcher, ticketRepository, quickActionErrorParser, appReviewUseCase);
    }
}
