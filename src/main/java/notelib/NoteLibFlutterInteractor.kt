package notelib

import app.coroutine.bridge.BaseRepository
import app.pigeon2.Note2
import app.pigeon2.PGAddNoteParam
import app.pigeon2.PGEditNoteParam
import talnero.libraries.common.base.data.model.ModuleType

/**
 * Notes of a ticket or change, kept by the Flutter notes library: delete, add, edit and list.
 */
interface NoteLibFlutterInteractor : BaseRepository {
    suspend fun fetchModuleItem(type: ModuleType, moduleId: Long, noteId: Long)

    suspend fun fetchModuleItemsByFilter(type: ModuleType, moduleId: Long, param: PGAddNoteParam): Note2

    suspend fun fetchModuleItemsSorted(type: ModuleType, moduleId: Long, noteId: Long, param: PGEditNoteParam): Note2

    suspend fun fetchModuleItemList(type: ModuleType, moduleId: Long, parentId: Long): List<Note2>
}
