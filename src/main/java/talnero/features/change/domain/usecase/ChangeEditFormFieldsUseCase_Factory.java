package talnero.features.change.domain.usecase;

import al.a_2;

import talnero.features.change.domain.helper.mapper.ChangeEditFormFieldsMapper;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class ChangeEditFormFieldsUseCase_Factory implements c_2 {
    private final a_2 agentsGroupsRelationUseCaseProvider;
    private final a_2 changeDetailUseCaseProvider;
    private final a_2 changeEditFormFieldsMapperProvider;
    private final a_2 changeFormFieldsUseCaseProvider;
    private final a_2 dispatcherProvider;

    /**
     * The order is dispatcher, detail use case, form-fields use case, agents-groups use case, then
     * mapper, which differs from the field order. All five parameters share one type, so a swap
     * compiles and only fails when get() casts.
     */
    public ChangeEditFormFieldsUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4, a_2 dependencyProvider5) {
        this.dispatcherProvider = dependencyProvider;
        this.changeDetailUseCaseProvider = dependencyProvider2;
        this.changeFormFieldsUseCaseProvider = dependencyProvider3;
        this.agentsGroupsRelationUseCaseProvider = dependencyProvider4;
        this.changeEditFormFieldsMapperProvider = dependencyProvider5;
    }

    @Override
    public ChangeEditFormFieldsUseCase get() {
        // Each call builds a new edit use case. Each cast requires the dependency in that position
        // to yield the listed type, or ClassCastException is thrown.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ChangeDetailUseCase) this.changeDetailUseCaseProvider.get(), (ChangeFormFieldsUseCase) this.changeFormFieldsUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (ChangeEditFormFieldsMapper) this.changeEditFormFieldsMapperProvider.get());
    }

    public static ChangeEditFormFieldsUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4, a_2 dependencyProvider5) {
        return new ChangeEditFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    public static ChangeEditFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, ChangeDetailUseCase changeDetailUseCase, ChangeFormFieldsUseCase changeFormFieldsUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, ChangeEditFormFieldsMapper changeEditFormFieldsMapper) {
        return new ChangeEditFormFieldsUseCase(CoroutineDispatcher, changeDetailUseCase, changeFormFieldsUseCase, agentsGroupsRelationUseCase, changeEditFormFieldsMapper);
    }
}
