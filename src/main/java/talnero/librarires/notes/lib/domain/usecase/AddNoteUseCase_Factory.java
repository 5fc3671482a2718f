/*
 * Builds AddNoteUseCase instances for Dagger from four providers: two coroutine dispatchers, a
 * NoteLibFlutterInteractor and an UploadMultipleAttachmentUseCase. The static create method wraps
 * the providers in a factory. Each get call asks every provider for a value, casts it, and passes
 * all four to newInstance, which calls the AddNoteUseCase constructor in that fixed order.
 */
package talnero.librarires.notes.lib.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import interactor.NoteLibFlutterInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AddNoteUseCase_Factory implements Factory {
    /**
     * The providers are raw types, so each result needs the explicit cast in get; a provider that
     * yields the wrong type fails there with a ClassCastException.
     */
    private final Provider dispatcherProvider;
    private final Provider mainDispatcherProvider;
    private final Provider noteLibFlutterInteractorProvider;
    private final Provider uploadMultipleAttachmentUseCaseProvider;

    @Override
    public AddNoteUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CoroutineDispatcher) this.mainDispatcherProvider.get(), (NoteLibFlutterInteractor) this.noteLibFlutterInteractorProvider.get(), (UploadMultipleAttachmentUseCase) this.uploadMultipleAttachmentUseCaseProvider.get());
    }

    public AddNoteUseCase_Factory(Provider dispatcherProvider, Provider mainDispatcherProvider, Provider noteLibFlutterInteractorProvider, Provider uploadMultipleAttachmentUseCaseProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.noteLibFlutterInteractorProvider = noteLibFlutterInteractorProvider;
        this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
    }

    public static AddNoteUseCase_Factory create(Provider dispatcherProvider, Provider mainDispatcherProvider, Provider noteLibFlutterInteractorProvider, Provider uploadMultipleAttachmentUseCaseProvider) {
        return new AddNoteUseCase_Factory(dispatcherProvider, mainDispatcherProvider, noteLibFlutterInteractorProvider, uploadMultipleAttachmentUseCaseProvider);
    }

    /**
     * Argument order matters: both dispatchers share one type, so swapping dispatcher and
     * mainDispatcher would compile yet wire them wrongly.
     */
    public static AddNoteUseCase newInstance(CoroutineDispatcher dispatcher, CoroutineDispatcher mainDispatcher, NoteLibFlutterInteractor noteLibFlutterInteractor, UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase) {
        return new AddNoteUseCase(dispatcher, mainDispatcher, noteLibFlutterInteractor, uploadMultipleAttachmentUseCase);
    }
}
