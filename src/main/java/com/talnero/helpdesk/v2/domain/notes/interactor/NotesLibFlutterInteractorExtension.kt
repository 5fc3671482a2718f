/*
 * Adapts four suspend calls on NoteLibFlutterInteractor into RxJava Single values for
 * non-suspending callers. Each function passes its arguments unchanged to one interactor method,
 * inside a block given to invokeRxInMain, and exposes that method's result type.
 */
package com.talnero.helpdesk.v2.domain.notes.interactor

import io.reactivex.Single
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.common.base.data.model.ModuleType
import notelib.NoteLibFlutterInteractor
import app.pigeon2.Note2
import app.pigeon2.PGAddNoteParam
import app.pigeon2.PGEditNoteParam

/**
 * Extension functions to expose suspend note lib Flutter interactor methods
 * as RxJava Single for Java callers.
 */
fun NoteLibFlutterInteractor.getNotes(
    moduleType: ModuleType,
    moduleId: Long,
    page: Long
): Single<List<Note2>> = invokeRxInMain { fetchModuleItemList(moduleType, moduleId, page) }

/**
 * Delegates to fetchModuleItemsByFilter with the add parameter, and the Single carries the Note2
 * that call returns.
 */
fun NoteLibFlutterInteractor.addNote(
    moduleType: ModuleType,
    moduleId: Long,
    addNoteParam: PGAddNoteParam
): Single<Note2> = invokeRxInMain { fetchModuleItemsByFilter(moduleType, moduleId, addNoteParam) }

/**
 * Forwards noteId and the edit parameter to fetchModuleItemsSorted and emits its Note2 result.
 */
fun NoteLibFlutterInteractor.editNote(
    moduleType: ModuleType,
    moduleId: Long,
    noteId: Long,
    editNoteParam: PGEditNoteParam
): Single<Note2> = invokeRxInMain { fetchModuleItemsSorted(moduleType, moduleId, noteId, editNoteParam) }

/**
 * Calls fetchModuleItem with noteId and yields Unit, so subscribers receive no note data back.
 */
fun NoteLibFlutterInteractor.deleteNote(
    moduleType: ModuleType,
    moduleId: Long,
    noteId: Long
): Single<Unit> = invokeRxInMain { fetchModuleItem(moduleType, moduleId, noteId) }
