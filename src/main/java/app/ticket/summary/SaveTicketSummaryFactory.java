package app.ticket.summary;

import talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase;

import provider.DependencyProvider;

import app.analytics2.AnalyticsTracker;

import factory.Factory;

import ticket.summary.AddEditSummaryArgs;

/**
 * Builds a new TicketSummaryViewModel on every get(); no instance is cached.
 */
public final class SaveTicketSummaryFactory implements Factory {
    private final DependencyProvider repositoryProvider;
    private final DependencyProvider stateProvider;
    private final DependencyProvider useCaseProvider;

    /**
     * The parameter order is repository, use case, state. The fields are assigned by name, not by
     * position.
     */
    public SaveTicketSummaryFactory(DependencyProvider repositoryProvider, DependencyProvider useCaseProvider, DependencyProvider stateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.stateProvider = stateProvider;
    }

    public static SaveTicketSummaryFactory create(DependencyProvider repositoryProvider, DependencyProvider useCaseProvider, DependencyProvider stateProvider) {
        return new SaveTicketSummaryFactory(repositoryProvider, useCaseProvider, stateProvider);
    }

    public static TicketSummaryViewModel newInstance(AddEditSummaryArgs addEditSummaryArgs, SaveTicketSummaryUseCase saveTicketSummaryUseCase, AnalyticsTracker analyticsTracker) {
        return new TicketSummaryViewModel(addEditSummaryArgs, saveTicketSummaryUseCase, analyticsTracker);
    }

    @Override // factory.Factory
    public TicketSummaryViewModel get() {
        // repositoryProvider must yield AddEditSummaryArgs and stateProvider an AnalyticsTracker.
        // A provider of another type fails here with ClassCastException.
        return newInstance((AddEditSummaryArgs) this.repositoryProvider.get(), (SaveTicketSummaryUseCase) this.useCaseProvider.get(), (AnalyticsTracker) this.stateProvider.get());
    }
}
