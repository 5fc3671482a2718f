/*
 * Dagger factory for DeleteMultipleAttachmentUseCase, which depends on a DeleteAttachmentUseCase
 * rather than on the repository directly; each get() asks both providers for a value and builds a
 * new instance from them.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DeleteMultipleAttachmentUseCase_Factory implements Factory {
    private final Provider deleteAttachmentUseCaseProvider;
    private final Provider dispatcherProvider;

    /**
     * The dispatcher provider comes first and the DeleteAttachmentUseCase provider second, and the
     * casts in get() assume this order.
     */
    public DeleteMultipleAttachmentUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.deleteAttachmentUseCaseProvider = dependencyProvider2;
    }

    public static DeleteMultipleAttachmentUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new DeleteMultipleAttachmentUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static DeleteMultipleAttachmentUseCase newInstance(CoroutineDispatcher dispatcher, DeleteAttachmentUseCase deleteAttachmentUseCase) {
        return new DeleteMultipleAttachmentUseCase(dispatcher, deleteAttachmentUseCase);
    }

    @Override
    public DeleteMultipleAttachmentUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (DeleteAttachmentUseCase) this.deleteAttachmentUseCaseProvider.get());
    }
}
