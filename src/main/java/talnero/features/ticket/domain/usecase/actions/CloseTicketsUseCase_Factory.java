/*
 * Supplies CloseTicketsUseCase objects to Dagger from four providers: a coroutine dispatcher, the
 * ticket repository, a close-error parser and the app review use case. Building the factory only
 * stores the providers. get() then pulls one value from each and passes them through newInstance
 * to the use case constructor. Nothing is cached, so every get() returns a new use case.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.CloseTicketsErrorParser;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CloseTicketsUseCase_Factory implements Factory {
    /**
     * Providers are stored without a null check, so a null one only shows up as a
     * NullPointerException on the first get().
     */
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    private final Provider closeTicketsErrorParserProvider;
    private final Provider appReviewUseCaseProvider;

    public CloseTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider closeTicketsErrorParserProvider, Provider appReviewUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.closeTicketsErrorParserProvider = closeTicketsErrorParserProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    @Override
    public CloseTicketsUseCase get() {
        // Arguments are evaluated left to right, so the dispatcher is requested first and the app
        // review use case last. If any provider throws, the later ones are skipped and no use case
        // is built. A value of the wrong type fails its cast with a ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (CloseTicketsErrorParser) this.closeTicketsErrorParserProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    public static CloseTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider closeTicketsErrorParserProvider, Provider appReviewUseCaseProvider) {
        return new CloseTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, closeTicketsErrorParserProvider, appReviewUseCaseProvider);
    }

    public static CloseTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, CloseTicketsErrorParser closeTicketsErrorParser, AppReviewUseCase appReviewUseCase) {
        return new CloseTicketsUseCase(dispatcher, ticketRepository, closeTicketsErrorParser, appReviewUseCase);
    }
}
