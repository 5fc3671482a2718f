/*
 * Dagger factory for DeleteAttachmentUseCase: each get() obtains a CoroutineDispatcher and a
 * CommonBusinessRepository from its two providers and builds a new use case with them through
 * newInstance.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.common.business.data.repository.CommonBusinessRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DeleteAttachmentUseCase_Factory implements Factory {
    private final Provider commonBusinessRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * The dispatcher provider must be the first argument and the repository provider the second; a
     * swap is not caught until get() casts the values.
     */
    public DeleteAttachmentUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.commonBusinessRepositoryProvider = dependencyProvider2;
    }

    public static DeleteAttachmentUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new DeleteAttachmentUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static DeleteAttachmentUseCase newInstance(CoroutineDispatcher dispatcher, CommonBusinessRepository commonBusinessRepository) {
        return new DeleteAttachmentUseCase(dispatcher, commonBusinessRepository);
    }

    @Override
    public DeleteAttachmentUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CommonBusinessRepository) this.commonBusinessRepositoryProvider.get());
    }
}
