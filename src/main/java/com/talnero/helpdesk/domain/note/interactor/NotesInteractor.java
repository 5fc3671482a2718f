/*
 * Contract for listing, adding, editing and deleting the notes attached to one item of a given
 * module. Results arrive as RxJava streams, so nothing runs until a caller subscribes, and
 * failures are delivered as stream errors rather than thrown.
 */
package com.talnero.helpdesk.domain.note.interactor;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.ModuleType;
import com.talnero.helpdesk.domain.note.model.Note;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface NotesInteractor {

    @NonNull
    Single<List<Note>> getNotes(@NonNull ModuleType moduleType, @NonNull String itemId);

    /**
     * Completes with no value on success; an unsuccessful result surfaces as an error.
     */
    @NonNull
    Completable deleteNote(@NonNull ModuleType moduleType, @NonNull String itemId, @NonNull String noteId);

    @NonNull
    Single<Note> addNote(ModuleType moduleType, String itemId, List<String> toEmails, String html, List<Attachment> attachmentList);

    @NonNull
    Single<Note> editNote(@NonNull ModuleType moduleType, @NonNull String itemId, @NonNull String noteId, @NonNull String html);

}
