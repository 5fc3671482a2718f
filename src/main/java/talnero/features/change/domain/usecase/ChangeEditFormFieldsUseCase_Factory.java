/*
 * Builds ChangeEditFormFieldsUseCase objects for Dagger from five providers: dispatcher,
 * ChangeDetailUseCase, ChangeFormFieldsUseCase, AgentsGroupsRelationUseCase and
 * ChangeEditFormFieldsMapper. Construction only stores the providers. Each get() call asks all
 * five for a value and passes them to newInstance, so whether dependencies are shared between use
 * cases depends on how those providers are scoped.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.domain.helper.mapper.ChangeEditFormFieldsMapper;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeEditFormFieldsUseCase_Factory implements Factory {
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider changeDetailUseCaseProvider;
    private final Provider changeEditFormFieldsMapperProvider;
    private final Provider changeFormFieldsUseCaseProvider;
    private final Provider dispatcherProvider;

    /**
     * Positions fix the roles: the first provider is the dispatcher, the second the detail use
     * case, the third the form-fields use case, the fourth the agents-groups use case and the
     * fifth the mapper.
     */
    public ChangeEditFormFieldsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5) {
        this.dispatcherProvider = dependencyProvider;
        this.changeDetailUseCaseProvider = dependencyProvider2;
        this.changeFormFieldsUseCaseProvider = dependencyProvider3;
        this.agentsGroupsRelationUseCaseProvider = dependencyProvider4;
        this.changeEditFormFieldsMapperProvider = dependencyProvider5;
    }

    @Override
    public ChangeEditFormFieldsUseCase get() {
        // Providers are asked in the same order as the constructor arguments are listed, and a
        // provider of the wrong type throws ClassCastException here.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ChangeDetailUseCase) this.changeDetailUseCaseProvider.get(), (ChangeFormFieldsUseCase) this.changeFormFieldsUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (ChangeEditFormFieldsMapper) this.changeEditFormFieldsMapperProvider.get());
    }

    public static ChangeEditFormFieldsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5) {
        return new ChangeEditFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    /**
     * Lets code that already holds the five dependencies build the use case directly, without
     * providers.
     */
    public static ChangeEditFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, ChangeDetailUseCase changeDetailUseCase, ChangeFormFieldsUseCase changeFormFieldsUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, ChangeEditFormFieldsMapper changeEditFormFieldsMapper) {
        return new ChangeEditFormFieldsUseCase(CoroutineDispatcher, changeDetailUseCase, changeFormFieldsUseCase, agentsGroupsRelationUseCase, changeEditFormFieldsMapper);
    }
}
