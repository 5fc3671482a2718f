package talnero.features.change.domain.usecase;

import al.a_2;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class GetChangeTemplateDetailUseCase_Factory implements c_2 {
    private final a_2 changeRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The repository must come first and the dispatcher second. Both parameters share a type, so a
     * swap is caught only by the casts in get().
     */
    public GetChangeTemplateDetailUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    @Override
    public GetChangeTemplateDetailUseCase get() {
        // A new GetChangeTemplateDetailUseCase is built on each call.
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static GetChangeTemplateDetailUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new GetChangeTemplateDetailUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetChangeTemplateDetailUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher) {
        return new GetChangeTemplateDetailUseCase(changeRepository, CoroutineDispatcher);
    }
}
