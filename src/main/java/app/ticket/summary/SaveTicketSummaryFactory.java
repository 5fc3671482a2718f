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
    private final Provider repositoryProvider;
    private final Provider stateProvider;
    private final Provider useCaseProvider;

    /**
     * The parameter order is repository, use case, state. The fields are assigned by name, not by
     * position.
     */
    public SaveTicketSummaryFactory(Provider repositoryProvider, Provider useCaseProvider, Provider stateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.stateProvider = stateProvider;
    }

    public static SaveTicketSummaryFactory create(Provider repositoryProvider, Provider useCaseProvider, Provider stateProvider) {
        return new SaveTicketSummaryFactory(repositoryProvider, useCaseProvider, stateProvider);
    }

    public static TicketSummaryViewModel newInstance(AddEditSummaryArgs addEditSummaryArgs, SaveTicketSummaryUseCase saveTicketSummaryUseCase, AnalyticsTracker analyticsTracker) {
        return new TicketSummaryViewModel(addEditSummaryArgs, saveTicketSummaryUseCase, analyticsTracker);
    }

    @Override // dagger.internal.Factory
    public TicketSummaryViewModel get() {
        // repositoryProvider must yield AddEditSummaryArgs and stateProvider an AnalyticsTracker.
        // A provider of another type fails here with ClassCastException.
        return newInstance((AddEditSummaryArgs) this.repositoryProvider.get(), (SaveTicketSummaryUseCase) this.useCaseProvider.get(), (AnalyticsTracker) this.stateProvider.get());
    }
}
