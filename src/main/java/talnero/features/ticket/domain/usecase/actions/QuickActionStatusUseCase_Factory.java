package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds four providers for QuickActionStatusUseCase. Unlike the priority factory, it also takes an
 * AppReviewUseCase provider.
 */
public final class QuickActionStatusUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 quickActionErrorParserProvider;
    private final a_2 appReviewUseCaseProvider;

    public QuickActionStatusUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 quickActionErrorParserProvider, a_2 appReviewUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.quickActionErrorParserProvider = quickActionErrorParserProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    /**
     * Each call creates a new use case, reading all four providers once in constructor order. A
     * wrong provider type throws ClassCastException, and a null value is passed on unchanged.
     */
    @Override
    public QuickActionStatusUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (QuickActionErrorParser) this.quickActionErrorParserProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    /**
     * Only stores the providers and reads none of them.
     */
    public static QuickActionStatusUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 quickActionErrorParserProvider, a_2 appReviewUseCaseProvider) {
        return new QuickActionStatusUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, quickActionErrorParserProvider, appReviewUseCaseProvider);
    }

    public static QuickActionStatusUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, QuickActionErrorParser quickActionErrorParser, AppReviewUseCase appReviewUseCase) {
        return new QuickActionStatusUseCase(dispatcher, ticketRepository, quickActionErrorParser, appReviewUseCase);
    }
}
