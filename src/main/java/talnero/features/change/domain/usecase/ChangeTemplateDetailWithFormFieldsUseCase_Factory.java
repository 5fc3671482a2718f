package talnero.features.change.domain.usecase;

import al.a_2;

import talnero.features.change.domain.helper.mapper.ChangeTemplateDetailsWithFormFieldsMapper;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class ChangeTemplateDetailWithFormFieldsUseCase_Factory implements c_2 {
    private final a_2 agentsGroupsRelationUseCaseProvider;
    private final a_2 changeFormFieldsUseCaseProvider;
    private final a_2 changeTemplateDetailsWithFormFieldsMapperProvider;
    private final a_2 dispatcherProvider;
    private final a_2 getChangeTemplateDetailUseCaseProvider;

    /**
     * The order is dispatcher, template detail use case, form-fields use case, agents-groups use
     * case, then mapper, unlike the field order. A wrong position compiles and then fails at a
     * cast in get().
     */
    public ChangeTemplateDetailWithFormFieldsUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4, a_2 dependencyProvider5) {
        this.dispatcherProvider = dependencyProvider;
        this.getChangeTemplateDetailUseCaseProvider = dependencyProvider2;
        this.changeFormFieldsUseCaseProvider = dependencyProvider3;
        this.agentsGroupsRelationUseCaseProvider = dependencyProvider4;
        this.changeTemplateDetailsWithFormFieldsMapperProvider = dependencyProvider5;
    }

    @Override
    public ChangeTemplateDetailWithFormFieldsUseCase get() {
        // Five dependencies are resolved on every call and a new use case is returned. Each cast
        // throws ClassCastException if its dependency yields another type.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetChangeTemplateDetailUseCase) this.getChangeTemplateDetailUseCaseProvider.get(), (ChangeFormFieldsUseCase) this.changeFormFieldsUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (ChangeTemplateDetailsWithFormFieldsMapper) this.changeTemplateDetailsWithFormFieldsMapperProvider.get());
    }

    public static ChangeTemplateDetailWithFormFieldsUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4, a_2 dependencyProvider5) {
        return new ChangeTemplateDetailWithFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    public static ChangeTemplateDetailWithFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, GetChangeTemplateDetailUseCase getChangeTemplateDetailUseCase, ChangeFormFieldsUseCase changeFormFieldsUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, ChangeTemplateDetailsWithFormFieldsMapper changeTemplateDetailsWithFormFieldsMapper) {
        return new ChangeTemplateDetailWithFormFieldsUseCase(CoroutineDispatcher, getChangeTemplateDetailUseCase, changeFormFieldsUseCase, agentsGroupsRelationUseCase, changeTemplateDetailsWithFormFieldsMapper);
    }
}
