package talnero.libraries.common.business.domain.usecase;

import al.a_2;

import talnero.libraries.common.business.data.repository.CommonBusinessRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class GetAttachmentUrlUseCase_Factory implements c_2 {
    private final a_2 commonBusinessRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The first argument feeds the dispatcher and the second the repository, though the fields are
     * declared the other way round. create passes them on in the same order.
     */
    public GetAttachmentUrlUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.commonBusinessRepositoryProvider = dependencyProvider2;
    }

    public static GetAttachmentUrlUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new GetAttachmentUrlUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetAttachmentUrlUseCase newInstance(CoroutineDispatcher dispatcher, CommonBusinessRepository commonBusinessRepository) {
        return new GetAttachmentUrlUseCase(dispatcher, commonBusinessRepository);
    }

    @Override
    public GetAttachmentUrlUseCase get() {
        // Builds a new use case on each call.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CommonBusinessRepository) this.commonBusinessRepositoryProvider.get());
    }
}
