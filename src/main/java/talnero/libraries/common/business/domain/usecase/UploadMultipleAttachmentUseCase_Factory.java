/*
 * Builds UploadMultipleAttachmentUseCase instances for Dagger from a dispatcher and an
 * UploadAttachmentUseCase, so the multi-item use case receives the single-item use case rather
 * than a repository. get reads both providers and passes them through newInstance.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UploadMultipleAttachmentUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider uploadAttachmentUseCaseProvider;

    public UploadMultipleAttachmentUseCase_Factory(Provider dispatcherProvider, Provider uploadAttachmentUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.uploadAttachmentUseCaseProvider = uploadAttachmentUseCaseProvider;
    }

    public static UploadMultipleAttachmentUseCase_Factory create(Provider dispatcherProvider, Provider uploadAttachmentUseCaseProvider) {
        return new UploadMultipleAttachmentUseCase_Factory(dispatcherProvider, uploadAttachmentUseCaseProvider);
    }

    public static UploadMultipleAttachmentUseCase newInstance(CoroutineDispatcher dispatcher, UploadAttachmentUseCase uploadAttachmentUseCase) {
        return new UploadMultipleAttachmentUseCase(dispatcher, uploadAttachmentUseCase);
    }

    @Override
    public UploadMultipleAttachmentUseCase get() {
        // Both providers are queried on every call, so each result holds whatever
        // UploadAttachmentUseCase the provider returns at that moment.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (UploadAttachmentUseCase) this.uploadAttachmentUseCaseProvider.get());
    }
}
