package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.CloseTicketsErrorParser;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds CloseTicketsUseCase from four stored providers. None of the providers is asked for a
 * value until get() runs.
 */
public final class CloseTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 closeTicketsErrorParserProvider;
    private final a_2 appReviewUseCaseProvider;

    public CloseTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 closeTicketsErrorParserProvider, a_2 appReviewUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.closeTicketsErrorParserProvider = closeTicketsErrorParserProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    /**
     * Every call makes a new use case and reads each provider once, in constructor order. A
     * provider returning the wrong type fails with ClassCastException, and a null passes through
     * the cast unchanged.
     */
    @Override
    public CloseTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (CloseTicketsErrorParser) this.closeTicketsErrorParserProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    public static CloseTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 closeTicketsErrorParserProvider, a_2 appReviewUseCaseProvider) {
        return new CloseTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, closeTicketsErrorParserProvider, appReviewUseCaseProvider);
    }

    public static CloseTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, CloseTicketsErrorParser closeTicketsErrorParser, AppReviewUseCase appReviewUseCase) {
        return new CloseTicketsUseCase(dispatcher, ticketRepository, closeTicketsErrorParser, appReviewUseCase);
    }
}
