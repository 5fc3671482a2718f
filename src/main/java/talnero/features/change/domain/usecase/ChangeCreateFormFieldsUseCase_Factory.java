/*
 * Builds ChangeCreateFormFieldsUseCase objects for Dagger from four providers: a coroutine
 * dispatcher, a ChangeFormFieldsUseCase, an AgentsGroupsRelationUseCase and a
 * ChangeCreateFormFieldsMapper. create and the constructor only store the providers, and nothing
 * is fetched until get() runs. get() asks each provider once per call and hands the results to
 * newInstance in constructor order.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.domain.helper.mapper.ChangeCreateFormFieldsMapper;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeCreateFormFieldsUseCase_Factory implements Factory {
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider changeCreateFormFieldsMapperProvider;
    private final Provider changeFormFieldsUseCaseProvider;
    private final Provider dispatcherProvider;

    /**
     * Providers are bound by position, not by type. The first is taken as the dispatcher, the
     * second as ChangeFormFieldsUseCase, the third as AgentsGroupsRelationUseCase and the fourth
     * as the mapper, so callers must pass them in that order.
     */
    public ChangeCreateFormFieldsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.changeFormFieldsUseCaseProvider = dependencyProvider2;
        this.agentsGroupsRelationUseCaseProvider = dependencyProvider3;
        this.changeCreateFormFieldsMapperProvider = dependencyProvider4;
    }

    @Override
    public ChangeCreateFormFieldsUseCase get() {
        // Each raw provider result is cast here, so a misordered create call surfaces as
        // ClassCastException at this point rather than when the factory is built.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ChangeFormFieldsUseCase) this.changeFormFieldsUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (ChangeCreateFormFieldsMapper) this.changeCreateFormFieldsMapperProvider.get());
    }

    public static ChangeCreateFormFieldsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new ChangeCreateFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ChangeCreateFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, ChangeFormFieldsUseCase changeFormFieldsUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, ChangeCreateFormFieldsMapper changeCreateFormFieldsMapper) {
        return new ChangeCreateFormFieldsUseCase(CoroutineDispatcher, changeFormFieldsUseCase, agentsGroupsRelationUseCase, changeCreateFormFieldsMapper);
    }
}
