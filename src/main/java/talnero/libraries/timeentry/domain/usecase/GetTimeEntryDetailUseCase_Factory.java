/*
 * Supplies GetTimeEntryDetailUseCase from a coroutine dispatcher and the time-entry repository,
 * each read from its provider whenever get runs.
 */
package talnero.libraries.timeentry.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.timeentry.data.repository.TimeEntryRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTimeEntryDetailUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider timeEntryRepositoryProvider;

    @Override
    public GetTimeEntryDetailUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TimeEntryRepository) this.timeEntryRepositoryProvider.get());
    }

    /**
     * Keep the order dispatcher first, repository second, since get casts the two providers on
     * that assumption.
     */
    public GetTimeEntryDetailUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.timeEntryRepositoryProvider = dependencyProvider2;
    }

    public static GetTimeEntryDetailUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetTimeEntryDetailUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetTimeEntryDetailUseCase newInstance(CoroutineDispatcher dispatcher, TimeEntryRepository timeEntryRepository) {
        return new GetTimeEntryDetailUseCase(dispatcher, timeEntryRepository);
    }
}
