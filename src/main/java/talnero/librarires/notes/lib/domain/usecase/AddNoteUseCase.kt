/*
 * Creates a note on a module item. It uploads the device attachments, then builds a PGAddNoteParam
 * from the returned ids, the emails and the body, with the last flag set to false. It passes that
 * param with the module type and id to noteLibFlutterInteractor and returns the Note2 it yields.
 * If the upload fails, the exception propagates and nothing is sent to the interactor.
 */
package talnero.librarires.notes.lib.domain.usecase

import notelib.NoteLibFlutterInteractor
import app.pigeon2.PGAddNoteParam
import app.pigeon2.Note2
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddNoteUseCase(
    dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    val noteLibFlutterInteractor: NoteLibFlutterInteractor,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase
) : UseCase<AddNoteUseCase.Input, Note2>(dispatcher) {

    override suspend fun execute(input: Input): Note2 {

        val inlineAttachmentIds = uploadAttachment(input.attachments)

        // attachment ids, emails, body, notify
        val addNoteBody = PGAddNoteParam(
            inlineAttachmentIds,
            input.emails,
            input.bodyBody,
            false
        )

        // The interactor call runs inside withContext(mainDispatcher), so execute suspends until
        // that call returns its Note2.
        return withContext(mainDispatcher) {
            noteLibFlutterInteractor.fetchModuleItemsByFilter(
                input.moduleType,
                input.moduleId,
                addNoteBody
            )
        }
    }

    private suspend fun uploadAttachment(attachments: List<UserDeviceAttachment2>): List<Long> {
        // getOrThrow turns an upload failure into an exception, which aborts execute before the
        // note param is built.
        val uploadedAttachments = uploadMultipleAttachmentUseCase(attachments).getOrThrow()
        // Ids follow the order of the uploaded results; an empty upload result gives an empty id
        // list.
        return uploadedAttachments.map {
            it.id
        }
    }

    /**
     * bodyBody becomes the note body, and attachments are uploaded before the note is added.
     */
    data class Input(
        val moduleType: ModuleType,
        val moduleId: Long,
        val emails: List<String>,
        val bodyBody: String,
        val attachments: List<UserDeviceAttachment2>
    )

}
