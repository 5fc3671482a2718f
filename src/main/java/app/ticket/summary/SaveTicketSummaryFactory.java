package app.ticket.summary;

import talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import dagger.internal.Factory;

import ticket.summary.AddEditSummaryArgs;

/**
 * Builds a new TicketSummaryViewModel on every get(); no instance is cached.
 */
public final class SaveTicketSummaryFactory implements Factory {
    private final Provider argsProvider;
    private final Provider analyticsProvider;
    private final Provider useCaseProvider;

    /**
     * The parameter order is args, use case, analytics. The fields are assigned by name, not by
     * position.
     */
    public SaveTicketSummaryFactory(Provider argsProvider, Provider useCaseProvider, Provider analyticsProvider) {
        this.argsProvider = argsProvider;
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SaveTicketSummaryFactory create(Provider argsProvider, Provider useCaseProvider, Provider analyticsProvider) {
        return new SaveTicketSummaryFactory(argsProvider, useCaseProvider, analyticsProvider);
    }

    public static TicketSummaryViewModel newInstance(AddEditSummaryArgs addEditSummaryArgs, SaveTicketSummaryUseCase saveTicketSummaryUseCase, AnalyticsTracker analyticsTracker) {
        return new TicketSummaryViewModel(addEditSummaryArgs, saveTicketSummaryUseCase, analyticsTracker);
    }

    @Override // dagger.internal.Factory
    public TicketSummaryViewModel get() {
        // argsProvider must yield AddEditSummaryArgs and analyticsProvider an AnalyticsTracker.
        // A provider of another type fails here with ClassCastException.
        return newInstance((AddEditSummaryArgs) this.argsProvider.get(), (SaveTicketSummaryUseCase) this.useCaseProvider.get(), (AnalyticsTracker) this.analyticsProvider.get());
    }
}
