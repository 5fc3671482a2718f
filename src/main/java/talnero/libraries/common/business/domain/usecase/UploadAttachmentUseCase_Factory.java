/*
 * Builds UploadAttachmentUseCase instances for Dagger from a coroutine dispatcher and a
 * CommonBusinessRepository. create wraps the two providers; get reads both and hands them to
 * newInstance, which calls the use case constructor directly.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.common.business.data.repository.CommonBusinessRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UploadAttachmentUseCase_Factory implements Factory {
    private final Provider commonBusinessRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * The dispatcher provider comes first here and in create, and get keeps that order. The
     * providers are raw, so swapping them still compiles and then fails with ClassCastException in
     * get.
     */
    public UploadAttachmentUseCase_Factory(Provider dispatcherProvider, Provider commonBusinessRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.commonBusinessRepositoryProvider = commonBusinessRepositoryProvider;
    }

    public static UploadAttachmentUseCase_Factory create(Provider dispatcherProvider, Provider commonBusinessRepositoryProvider) {
        return new UploadAttachmentUseCase_Factory(dispatcherProvider, commonBusinessRepositoryProvider);
    }

    public static UploadAttachmentUseCase newInstance(CoroutineDispatcher dispatcher, CommonBusinessRepository commonBusinessRepository) {
        return new UploadAttachmentUseCase(dispatcher, commonBusinessRepository);
    }

    @Override
    public UploadAttachmentUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CommonBusinessRepository) this.commonBusinessRepositoryProvider.get());
    }
}
