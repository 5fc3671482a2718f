package talnero.libraries.common.business.domain.usecase;

import al.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class DeleteMultipleAttachmentUseCase_Factory implements c_2 {
    private final a_2 deleteAttachmentUseCaseProvider;
    private final a_2 dispatcherProvider;

    /**
     * The first argument is the dispatcher and the second is the single-attachment delete use
     * case; create keeps that order.
     */
    public DeleteMultipleAttachmentUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.deleteAttachmentUseCaseProvider = dependencyProvider2;
    }

    public static DeleteMultipleAttachmentUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new DeleteMultipleAttachmentUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static DeleteMultipleAttachmentUseCase newInstance(CoroutineDispatcher dispatcher, DeleteAttachmentUseCase deleteAttachmentUseCase) {
        return new DeleteMultipleAttachmentUseCase(dispatcher, deleteAttachmentUseCase);
    }

    @Override
    public DeleteMultipleAttachmentUseCase get() {
        // Every call also obtains a DeleteAttachmentUseCase from its provider, so the two are
        // built together.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (DeleteAttachmentUseCase) this.deleteAttachmentUseCaseProvider.get());
    }
}
