/*
 * Implements the note operations by handing each call to NotesApi, with the ModuleType turned into
 * its module string first, and then reshaping the response. Listing flattens the wrapped notes
 * into a plain list. Adding and editing unwrap the single returned note. Deleting turns the
 * generic action result into either completion or a NoteActionError. The API reference is the only
 * state and is fixed at construction.
 */
package com.talnero.helpdesk.domain.note.interactor.impl;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.note.NotesApi;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.ModuleType;
import com.talnero.helpdesk.domain.note.exceptions.NoteActionError;
import com.talnero.helpdesk.domain.note.interactor.NotesInteractor;
import com.talnero.helpdesk.domain.note.model.ItilNote;
import com.talnero.helpdesk.domain.note.model.Note;
import com.talnero.helpdesk.domain.note.model.NotesListResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class NotesInteractorImpl implements NotesInteractor {

    /**
     * Set once by the constructor and shared by every call.
     */
    private final NotesApi api;

    public NotesInteractorImpl(NotesApi api) {
        this.api = api;
    }

    @NonNull
    @Override
    public Single<List<Note>> getNotes(@NonNull ModuleType moduleType, @NonNull String itemId) {
        // Turns the one-shot response into a stream of its ItilNote wrappers, unwraps each to its
        // Note and collects them back in the same order; for example, three wrappers yield a
        // three-element list, and an empty list yields an empty list.
        return api.getNotesList(moduleType.getModuleString(), itemId)
                .toObservable()
                .flatMapIterable(NotesListResponse::getItilNotes)
                .map(ItilNote::getNote)
                .toList();
    }

    @NonNull
    @Override
    public Completable deleteNote(@NonNull ModuleType moduleType, @NonNull String itemId, @NonNull String noteId) {
        // The API reports the outcome as a value, so a result that is not a success must be
        // converted here or the Completable would complete normally.
        return api.deleteNote(moduleType.getModuleString(), itemId, noteId)
                .flatMapCompletable(result -> verifyActionResult(result));
    }

    /**
     * Maps isSuccess true to completion and false to a NoteActionError.
     */
    private Completable verifyActionResult(@NonNull GenericActionResult t) {
        return (t.isSuccess()) ? Completable.complete() : Completable.error(new NoteActionError());
    }

    @NonNull
    @Override
    public Single<Note> addNote(ModuleType moduleType, String itemId, List<String> toEmails, String html, List<Attachment> attachmentList) {
        // Recipients, HTML body and attachments go straight to the API; only the wrapper around
        // the created note is removed.
        return api.addNote(moduleType.getModuleString(), itemId, toEmails, html, attachmentList)
                .map(ItilNote::getNote);
    }

    @NonNull
    @Override
    public Single<Note> editNote(@NonNull ModuleType moduleType, @NonNull String itemId, @NonNull String noteId, @NonNull String html) {
        // Same unwrapping as addNote, applied to the edited note.
        return api.editNote(moduleType.getModuleString(), itemId, noteId, html)
                .map(ItilNote::getNote);
    }

}
