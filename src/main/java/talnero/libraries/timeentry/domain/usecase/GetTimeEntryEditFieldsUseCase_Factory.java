/*
 * Supplies GetTimeEntryEditFieldsUseCase, which is assembled from other use cases rather than the
 * repository: the field-list use case, the detail use case and the edit fields mapper, plus a
 * coroutine dispatcher. get resolves all four providers and passes them to newInstance. The
 * use-case dependencies arrive as finished objects, so whatever they depend on is resolved by
 * their own providers, not here.
 */
package talnero.libraries.timeentry.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.timeentry.domain.helper.mapper.TimeEntryEditFieldsMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTimeEntryEditFieldsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getTimeEntryDetailUseCaseProvider;
    private final Provider getTimeEntryFieldsUseCaseProvider;
    private final Provider timeEntryEditFieldsMapperProvider;

    @Override
    public GetTimeEntryEditFieldsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetTimeEntryFieldsUseCase) this.getTimeEntryFieldsUseCaseProvider.get(), (GetTimeEntryDetailUseCase) this.getTimeEntryDetailUseCaseProvider.get(), (TimeEntryEditFieldsMapper) this.timeEntryEditFieldsMapperProvider.get());
    }

    /**
     * Providers must be passed in that same order, because create forwards its four arguments
     * unchanged.
     */
    public GetTimeEntryEditFieldsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.getTimeEntryFieldsUseCaseProvider = dependencyProvider2;
        this.getTimeEntryDetailUseCaseProvider = dependencyProvider3;
        this.timeEntryEditFieldsMapperProvider = dependencyProvider4;
    }

    public static GetTimeEntryEditFieldsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new GetTimeEntryEditFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static GetTimeEntryEditFieldsUseCase newInstance(CoroutineDispatcher dispatcher, GetTimeEntryFieldsUseCase getTimeEntryFieldsUseCase, GetTimeEntryDetailUseCase getTimeEntryDetailUseCase, TimeEntryEditFieldsMapper timeEntryEditFieldsMapper) {
        return new GetTimeEntryEditFieldsUseCase(dispatcher, getTimeEntryFieldsUseCase, getTimeEntryDetailUseCase, timeEntryEditFieldsMapper);
    }
}
