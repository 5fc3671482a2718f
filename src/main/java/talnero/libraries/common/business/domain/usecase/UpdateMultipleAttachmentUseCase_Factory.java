/*
 * Builds UpdateMultipleAttachmentUseCase instances for Dagger from a dispatcher and an
 * UpdateAttachmentUseCase, so the multi-item use case receives the single-item use case rather
 * than a repository. get reads both providers and passes them through newInstance.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UpdateMultipleAttachmentUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider updateAttachmentUseCaseProvider;

    public UpdateMultipleAttachmentUseCase_Factory(Provider dispatcherProvider, Provider updateAttachmentUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.updateAttachmentUseCaseProvider = updateAttachmentUseCaseProvider;
    }

    public static UpdateMultipleAttachmentUseCase_Factory create(Provider dispatcherProvider, Provider updateAttachmentUseCaseProvider) {
        return new UpdateMultipleAttachmentUseCase_Factory(dispatcherProvider, updateAttachmentUseCaseProvider);
    }

    public static UpdateMultipleAttachmentUseCase newInstance(CoroutineDispatcher dispatcher, UpdateAttachmentUseCase updateAttachmentUseCase) {
        return new UpdateMultipleAttachmentUseCase(dispatcher, updateAttachmentUseCase);
    }

    @Override
    public UpdateMultipleAttachmentUseCase get() {
        // Both providers are queried on every call, so each result holds whatever
        // UpdateAttachmentUseCase the provider returns at that moment.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (UpdateAttachmentUseCase) this.updateAttachmentUseCaseProvider.get());
    }
}
