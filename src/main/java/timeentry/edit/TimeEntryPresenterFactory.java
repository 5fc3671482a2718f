/*
 * Dagger factory that builds a new TimeEntryPresenter on every get(). It pulls one value from each
 * of its ten providers and passes them in the order of the presenter's constructor.
 */
package timeentry.edit;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.GetTotalTimeEntryUseCase;

import talnero.libraries.timeentry.domain.usecase.DeleteTimerUseCase;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntriesUseCase;
import talnero.libraries.timeentry.domain.usecase.StartStopTimerUseCase;

import account.ModuleType2;

import app.analytics2.AnalyticsTracker;
import app.di.user.TimeEntryItemMapper;

import dagger.internal.Factory;

public final class TimeEntryPresenterFactory implements Factory<TimeEntryPresenter> {
    /**
     * One provider per presenter constructor argument, in the same order; each is read again on
     * every get(), not cached here.
     */
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsTracker> preferencesProvider;
    private final Provider<ModuleType2> sessionProvider;
    /**
     * The only String dependency, so its position cannot be checked by type alone and must stay in
     * the ticket-id slot.
     */
    private final Provider<String> ticketIdProvider;
    private final Provider<GetTimeEntriesUseCase> getTimeEntriesProvider;
    private final Provider<DeleteTimerUseCase> deleteTimerProvider;
    private final Provider<StartStopTimerUseCase> startStopTimerProvider;
    private final Provider<TimeEntryItemMapper> timeEntryRequestsProvider;
    private final Provider<GetTotalTimeEntryUseCase> getTotalTimeProvider;

    /**
     * Providers are stored unread and matched by position; nothing is resolved until get() runs.
     */
    public TimeEntryPresenterFactory(Provider<UserInteractor> interactors,
            Provider<Context> dependencyProvider,
            Provider<AnalyticsTracker> dependencyProvider2,
            Provider<ModuleType2> dependencyProvider3,
            Provider<String> dependencyProvider4,
            Provider<GetTimeEntriesUseCase> getTimeEntriesUseCaseProvider,
            Provider<DeleteTimerUseCase> deleteTimerUseCaseProvider,
            Provider<StartStopTimerUseCase> startStopTimerUseCaseProvider,
            Provider<TimeEntryItemMapper> timeEntryRequestsProvider,
            Provider<GetTotalTimeEntryUseCase> getTotalTimeUseCaseProvider) {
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
     * Static entry point that only forwards the providers to the constructor in the same order.
     */
    public static TimeEntryPresenterFactory create(Provider<UserInteractor> dependencyProvider, Provider<Context> dependencyProvider2, Provider<AnalyticsTracker> dependencyProvider3, Provider<ModuleType2> dependencyProvider4, Provider<String> dependencyProvider5, Provider<GetTimeEntriesUseCase> dependencyProvider6, Provider<DeleteTimerUseCase> dependencyProvider7, Provider<StartStopTimerUseCase> dependencyProvider8, Provider<TimeEntryItemMapper> dependencyProvider9, Provider<GetTotalTimeEntryUseCase> dependencyProvider10) {
        return new TimeEntryPresenterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10);
    }

    /**
     * Builds a presenter from ready values without providers; get() goes through here, so both
     * paths construct it the same way.
     */
    public static TimeEntryPresenter newInstance(UserInteractor userInteractor, Context context, AnalyticsTracker analyticsTracker, ModuleType2 moduleType, String ticketId, GetTimeEntriesUseCase getTimeEntriesUseCase, DeleteTimerUseCase deleteTimerUseCase, StartStopTimerUseCase startStopTimerUseCase, TimeEntryItemMapper timeEntryItemMapper, GetTotalTimeEntryUseCase getTotalTimeEntryUseCase) {
        return new TimeEntryPresenter(userInteractor, context, analyticsTracker, moduleType, ticketId, getTimeEntriesUseCase, deleteTimerUseCase, startStopTimerUseCase, timeEntryItemMapper, getTotalTimeEntryUseCase);
    }

    @Override
    public TimeEntryPresenter get() {
        // Calls each provider once per invocation. Whether those objects are shared depends on the
        // providers, but the presenter itself is always new.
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
