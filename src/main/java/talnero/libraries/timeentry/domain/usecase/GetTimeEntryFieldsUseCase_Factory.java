/*
 * Supplies GetTimeEntryFieldsUseCase from four providers: a coroutine dispatcher, the
 * agents–groups relation use case, the time-entry repository and the create fields mapper. Each
 * get resolves all four and builds a new use case through newInstance. The use case built here is
 * itself a dependency of the edit-fields use case factory in this package.
 */
package talnero.libraries.timeentry.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.timeentry.data.repository.TimeEntryRepository;
import talnero.libraries.timeentry.domain.helper.mapper.TimeEntryCreateFieldsMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTimeEntryFieldsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getAgentsGroupsRelationUseCaseProvider;
    private final Provider timeEntryCreateFieldsMapperProvider;
    private final Provider timeEntryRepositoryProvider;

    @Override
    public GetTimeEntryFieldsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (AgentsGroupsRelationUseCase) this.getAgentsGroupsRelationUseCaseProvider.get(), (TimeEntryRepository) this.timeEntryRepositoryProvider.get(), (TimeEntryCreateFieldsMapper) this.timeEntryCreateFieldsMapperProvider.get());
    }

    /**
     * Positions are fixed: first dispatcher, second relation use case, third repository, fourth
     * mapper, matching what create forwards.
     */
    public GetTimeEntryFieldsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.getAgentsGroupsRelationUseCaseProvider = dependencyProvider2;
        this.timeEntryRepositoryProvider = dependencyProvider3;
        this.timeEntryCreateFieldsMapperProvider = dependencyProvider4;
    }

    public static GetTimeEntryFieldsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new GetTimeEntryFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * Direct construction path for callers already holding all four dependencies, bypassing the
     * providers.
     */
    public static GetTimeEntryFieldsUseCase newInstance(CoroutineDispatcher dispatcher, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, TimeEntryRepository timeEntryRepository, TimeEntryCreateFieldsMapper timeEntryCreateFieldsMapper) {
        return new GetTimeEntryFieldsUseCase(dispatcher, agentsGroupsRelationUseCase, timeEntryRepository, timeEntryCreateFieldsMapper);
    }
}
