package com.talnero.helpdesk.v2.domain.notes.interactor

import io.reactivex.Single
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.common.base.data.model.ModuleType
import notelib.NoteLibFlutterInteractor
import noteparam.AddNoteParam
import noteparam.EditNoteParam

/**
 * Extension functions to expose suspend note lib Flutter interactor methods
 * as RxJava Single for Java callers.
 */
fun NoteLibFlutterInteractor.getNotes(
    moduleType: ModuleType,
    moduleId: Long,
    page: Long
): Single<Any?> = invokeRxInMain { fetchNotes(moduleType, moduleId, page) }

fun NoteLibFlutterInteractor.addNote(
    moduleType: ModuleType,
    moduleId: Long,
    addNoteParam: AddNoteParam
): Single<Any?> = invokeRxInMain { createNote(moduleType, moduleId, addNoteParam) }

/**
 * Takes the same moduleType and moduleId as getNotes and addNote, plus noteId, so callers must
 * pass the owning module as well as the note.
 */
fun NoteLibFlutterInteractor.editNote(
    moduleType: ModuleType,
    moduleId: Long,
    noteId: Long,
    editNoteParam: EditNoteParam
): Single<Any?> = invokeRxInMain { updateNote(moduleType, moduleId, noteId, editNoteParam) }

/**
 * Typed Unit rather than Any?, so callers receive no note data back from a delete.
 */
fun NoteLibFlutterInteractor.deleteNote(
    moduleType: ModuleType,
    moduleId: Long,
    noteId: Long
): Single<Unit> = invokeRxInMain { removeNote(moduleType, moduleId, noteId) }
