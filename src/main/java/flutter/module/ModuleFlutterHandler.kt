/*
 * Each method suspends with suspendCoroutine, makes one FlutterNotesApi call and resumes from its
 * callback. The callback is checked in a fixed order. A failed result or null response resumes
 * with the transport exception or a generic one. A response error DTO resumes with the exception
 * ErrorMapper builds. Only after those checks is the payload returned. Three methods map
 * ModuleType to ModuleKind, while the list call passes type.moduleString instead.
 */
package flutter.module

import app.coroutine.bridge.CallbackBridge
import app.exceptions.ErrorMapper
import app.pigeon2.PGAddNoteParam
import app.pigeon2.PGEditNoteParam
import app.pigeon2.FlutterNotesApi
import app.pigeon2.ModuleKind
import app.pigeon2.Note2
import notelib.NoteLibFlutterInteractor
import talnero.libraries.common.base.data.model.ModuleType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * NoteLibFlutterInteractor for Tickets and Changes, backed by the Flutter notes API.
 *
 * • fetchModuleItem         → FlutterNotesApi.deleteNote
 * • fetchModuleItemsByFilter → FlutterNotesApi.addNote
 * • fetchModuleItemsSorted  → FlutterNotesApi.editNote
 * • fetchModuleItemList     → FlutterNotesApi.getNotesList
 */
class ModuleFlutterHandler(
    private val pgNoteFlutterApi: FlutterNotesApi,
    private val mainImmediateDispatcher: CoroutineDispatcher,
) : CallbackBridge(mainImmediateDispatcher), NoteLibFlutterInteractor {

    override suspend fun fetchModuleItem(
        type: ModuleType,
        moduleId: Long,
        noteId: Long,
    ) {
        // TICKETS and CHANGES map directly; every other module type is sent as a ticket.
        val kind = when (type) {
            ModuleType.TICKETS -> ModuleKind.TICKET
            ModuleType.CHANGES -> ModuleKind.CHANGE
            else -> ModuleKind.TICKET
        }
        // suspendCoroutine does not react to cancellation, so the caller waits until the callback
        // runs; resuming the same continuation twice throws IllegalStateException.
        return suspendCoroutine { cont ->
            pgNoteFlutterApi.deleteNote(moduleId, kind, noteId) { result ->
                val response = result.getOrNull()

                if (!result.isSuccess || response == null) {
                    cont.resumeWithException(
                        result.exceptionOrNull() ?: Exception("Unknown error")
                    )
                    // Returning here stops the checks below from resuming the continuation a
                    // second time.
                    return@deleteNote
                }

                val errorDto = response.error
                // This call returns no payload, so the absence of an error alone counts as
                // success.
                if (errorDto != null) {
                    cont.resumeWithException(
                        with(ErrorMapper) { errorDto.toFlutterException() },
                    )
                } else {
                    cont.resume(Unit)
                }
            }
        }
    }

    override suspend fun fetchModuleItemsByFilter(
        type: ModuleType,
        moduleId: Long,
        param: PGAddNoteParam,
    ): Note2 {
        val kind = when (type) {
            ModuleType.TICKETS -> ModuleKind.TICKET
            ModuleType.CHANGES -> ModuleKind.CHANGE
            else -> ModuleKind.TICKET
        }
        return suspendCoroutine { cont ->
            pgNoteFlutterApi.addNote(moduleId, kind, param) { result ->
                val response = result.getOrNull()

                if (!result.isSuccess || response == null) {
                    cont.resumeWithException(
                        result.exceptionOrNull() ?: Exception("Unknown error")
                    )
                    return@addNote
                }

                val errorDto = response.error
                val note = response.note
                // The error is checked before the note, so a response carrying both still fails; a
                // response with neither fails with a generic exception.
                if (errorDto != null) {
                    cont.resumeWithException(
                        with(ErrorMapper) { errorDto.toFlutterException() },
                    )
                } else if (note != null) {
                    cont.resume(note)
                } else {
                    cont.resumeWithException(Exception("Unknown error"))
                }
            }
        }
    }

    override suspend fun fetchModuleItemsSorted(
        type: ModuleType,
        moduleId: Long,
        noteId: Long,
        param: PGEditNoteParam,
    ): Note2 {
        val kind = when (type) {
            ModuleType.TICKETS -> ModuleKind.TICKET
            ModuleType.CHANGES -> ModuleKind.CHANGE
            else -> ModuleKind.TICKET
        }
        return suspendCoroutine { cont ->
            pgNoteFlutterApi.editNote(moduleId, kind, noteId, param) { result ->
                val response = result.getOrNull()

                if (!result.isSuccess || response == null) {
                    cont.resumeWithException(
                        result.exceptionOrNull() ?: Exception("Unknown error")
                    )
                    return@editNote
                }

                val errorDto = response.error
                val note = response.note
                // Same order as the add path: error first, then the edited note, else a generic
                // failure.
                if (errorDto != null) {
                    cont.resumeWithException(
                        with(ErrorMapper) { errorDto.toFlutterException() },
                    )
                } else if (note != null) {
                    cont.resume(note)
                } else {
                    cont.resumeWithException(Exception("Unknown error"))
                }
            }
        }
    }

    override suspend fun fetchModuleItemList(
        type: ModuleType,
        moduleId: Long,
        parentId: Long,
    ): List<Note2> {
        // The list call takes the module's string form rather than a ModuleKind, so module types
        // other than tickets and changes are passed through without being mapped to a ticket.
        val moduleString = type.moduleString
        return suspendCoroutine { cont ->
            pgNoteFlutterApi.getNotesList(moduleId, moduleString, parentId) { result ->
                val response = result.getOrNull()

                if (!result.isSuccess || response == null) {
                    cont.resumeWithException(
                        result.exceptionOrNull() ?: Exception("Unknown error")
                    )
                    return@getNotesList
                }

                val errorDto = response.error
                if (errorDto != null) {
                    cont.resumeWithException(
                        with(ErrorMapper) { errorDto.toFlutterException() },
                    )
                } else {
                    // A missing notes list is treated as an empty result rather than an error.
                    cont.resume(response.notes?.toList() ?: emptyList())
                }
            }
        }
    }
}
