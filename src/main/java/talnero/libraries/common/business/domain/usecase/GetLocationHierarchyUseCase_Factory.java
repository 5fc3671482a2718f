package talnero.libraries.common.business.domain.usecase;

import al.a_2;

import talnero.libraries.common.business.data.repository.CommonBusinessRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class GetLocationHierarchyUseCase_Factory implements c_2 {
    private final a_2 commonBusinessRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The first argument feeds the dispatcher and the second the repository, though the fields are
     * declared the other way round. create passes them on in the same order.
     */
    public GetLocationHierarchyUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.commonBusinessRepositoryProvider = dependencyProvider2;
    }

    public static GetLocationHierarchyUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new GetLocationHierarchyUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetLocationHierarchyUseCase newInstance(CoroutineDispatcher dispatcher, CommonBusinessRepository commonBusinessRepository) {
        return new GetLocationHierarchyUseCase(dispatcher, commonBusinessRepository);
    }

    @Override
    public GetLocationHierarchyUseCase get() {
        // Builds a new use case on each call.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CommonBusinessRepository) this.commonBusinessRepositoryProvider.get());
    }
}
