/*
 * Builds ChangeTemplateDetailWithFormFieldsUseCase objects for Dagger from five providers:
 * dispatcher, GetChangeTemplateDetailUseCase, ChangeFormFieldsUseCase, AgentsGroupsRelationUseCase
 * and ChangeTemplateDetailsWithFormFieldsMapper. The constructor and create only keep the
 * providers, and get() pulls one value from each and passes them to newInstance. The resulting use
 * case depends on two other use cases whose factories are built the same way.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.domain.helper.mapper.ChangeTemplateDetailsWithFormFieldsMapper;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeTemplateDetailWithFormFieldsUseCase_Factory implements Factory {
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider changeFormFieldsUseCaseProvider;
    private final Provider changeTemplateDetailsWithFormFieldsMapperProvider;
    private final Provider dispatcherProvider;
    private final Provider getChangeTemplateDetailUseCaseProvider;

    /**
     * Order defines the roles: the first provider is the dispatcher, the second the
     * template-detail use case, the third the form-fields use case, the fourth the agents-groups
     * use case and the fifth the mapper. The field declarations are sorted by name and do not show
     * this order.
     */
    public ChangeTemplateDetailWithFormFieldsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5) {
        this.dispatcherProvider = dependencyProvider;
        this.getChangeTemplateDetailUseCaseProvider = dependencyProvider2;
        this.changeFormFieldsUseCaseProvider = dependencyProvider3;
        this.agentsGroupsRelationUseCaseProvider = dependencyProvider4;
        this.changeTemplateDetailsWithFormFieldsMapperProvider = dependencyProvider5;
    }

    @Override
    public ChangeTemplateDetailWithFormFieldsUseCase get() {
        // Each cast checks the raw provider result, so a swapped provider throws
        // ClassCastException here on the first get() rather than at create.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetChangeTemplateDetailUseCase) this.getChangeTemplateDetailUseCaseProvider.get(), (ChangeFormFieldsUseCase) this.changeFormFieldsUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (ChangeTemplateDetailsWithFormFieldsMapper) this.changeTemplateDetailsWithFormFieldsMapperProvider.get());
    }

    public static ChangeTemplateDetailWithFormFieldsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5) {
        return new ChangeTemplateDetailWithFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    /**
     * Called by get(), and usable directly when all five dependencies are already at hand.
     */
    public static ChangeTemplateDetailWithFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, GetChangeTemplateDetailUseCase getChangeTemplateDetailUseCase, ChangeFormFieldsUseCase changeFormFieldsUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, ChangeTemplateDetailsWithFormFieldsMapper changeTemplateDetailsWithFormFieldsMapper) {
        return new ChangeTemplateDetailWithFormFieldsUseCase(CoroutineDispatcher, getChangeTemplateDetailUseCase, changeFormFieldsUseCase, agentsGroupsRelationUseCase, changeTemplateDetailsWithFormFieldsMapper);
    }
}
