package timeentry.edit;

import di.provider.DependencyProvider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.GetTotalTimeEntryUseCase;

import talnero.libraries.timeentry.domain.usecase.DeleteTimerUseCase;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntriesUseCase;
import talnero.libraries.timeentry.domain.usecase.StartStopTimerUseCase;

import account.ModuleType2;

import app.analytics2.AnalyticsTracker;
import app.di.user.TimeEntryItemMapper;

import di.factory.InstanceFactory;

/**
 * Builds a new presenter on each get(), reading every provider at that moment. This class caches
 * nothing.
 */
public final class TimeEntryPresenterFactory implements InstanceFactory<TimeEntryPresenter> {
    private final DependencyProvider<UserInteractor> interactorProvider;
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<AnalyticsTracker> preferencesProvider;
    private final DependencyProvider<ModuleType2> sessionProvider;
    private final DependencyProvider<String> ticketIdProvider;
    private final DependencyProvider<GetTimeEntriesUseCase> getTimeEntriesProvider;
    private final DependencyProvider<DeleteTimerUseCase> deleteTimerProvider;
    private final DependencyProvider<StartStopTimerUseCase> startStopTimerProvider;
    private final DependencyProvider<TimeEntryItemMapper> timeEntryRequestsProvider;
    private final DependencyProvider<GetTotalTimeEntryUseCase> getTotalTimeProvider;

    /**
     * Each provider feeds one presenter constructor argument. Every type appears once, so the
     * compiler rejects a swapped pair.
     */
    public TimeEntryPresenterFactory(DependencyProvider<UserInteractor> interactors,
            DependencyProvider<Context> dependencyProvider,
            DependencyProvider<AnalyticsTracker> dependencyProvider2,
            DependencyProvider<ModuleType2> dependencyProvider3,
            DependencyProvider<String> dependencyProvider4,
            DependencyProvider<GetTimeEntriesUseCase> getTimeEntriesUseCaseProvider,
            DependencyProvider<DeleteTimerUseCase> deleteTimerUseCaseProvider,
            DependencyProvider<StartStopTimerUseCase> startStopTimerUseCaseProvider,
            DependencyProvider<TimeEntryItemMapper> timeEntryRequestsProvider,
            DependencyProvider<GetTotalTimeEntryUseCase> getTotalTimeUseCaseProvider) {
        this.interactorProvider = interactors;
        this.contextProvider = dependencyProvider;
        this.preferencesProvider = dependencyProvider2;
        this.sessionProvider = dependencyProvider3;
        this.ticketIdProvider = dependencyProvider4;
        this.getTimeEntriesProvider = getTimeEntriesUseCaseProvider;
        this.deleteTimerProvider = deleteTimerUseCaseProvider;
        this.startStopTimerProvider = startStopTimerUseCaseProvider;
        this.timeEntryRequestsProvider = timeEntryRequestsProvider;
        this.getTotalTimeProvider = getTotalTimeUseCaseProvider;
    }

    /**
     * Same as the constructor, with parameters in the same order.
     */
    public static TimeEntryPresenterFactory create(DependencyProvider<UserInteractor> dependencyProvider, DependencyProvider<Context> dependencyProvider2, DependencyProvider<AnalyticsTracker> dependencyProvider3, DependencyProvider<ModuleType2> dependencyProvider4, DependencyProvider<String> dependencyProvider5, DependencyProvider<GetTimeEntriesUseCase> dependencyProvider6, DependencyProvider<DeleteTimerUseCase> dependencyProvider7, DependencyProvider<StartStopTimerUseCase> dependencyProvider8, DependencyProvider<TimeEntryItemMapper> dependencyProvider9, DependencyProvider<GetTotalTimeEntryUseCase> dependencyProvider10) {
        return new TimeEntryPresenterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10);
    }

    /**
     * Builds a presenter directly from values, skipping the providers. The argument order matches
     * the presenter constructor: the tracker comes after the context, and the id string after the
     * session.
     */
    public static TimeEntryPresenter newInstance(UserInteractor userInteractor, Context context, AnalyticsTracker analyticsTracker, ModuleType2 moduleType, String ticketId, GetTimeEntriesUseCase getTimeEntriesUseCase, DeleteTimerUseCase deleteTimerUseCase, StartStopTimerUseCase startStopTimerUseCase, TimeEntryItemMapper timeEntryItemMapper, GetTotalTimeEntryUseCase getTotalTimeEntryUseCase) {
        return new TimeEntryPresenter(userInteractor, context, analyticsTracker, moduleType, ticketId, getTimeEntriesUseCase, deleteTimerUseCase, startStopTimerUseCase, timeEntryItemMapper, getTotalTimeEntryUseCase);
    }

    @Override
    public TimeEntryPresenter get() {
        // Every provider is called on each get(). A provider that returns new objects therefore
        // gives each presenter its own instances, and the id is whatever its provider returns at
        // that call.
        return newInstance(this.interactorProvider.get(),
                this.contextProvider.get(),
                this.preferencesProvider.get(),
                this.sessionProvider.get(),
                this.ticketIdProvider.get(),
                this.getTimeEntriesProvider.get(),
                this.deleteTimerProvider.get(),
                this.startStopTimerProvider.get(),
                this.timeEntryRequestsProvider.get(),
                this.getTotalTimeProvider.get()
        );
    }
}
