/*
 * Turns a Note2 into the NoteListViewModel for a note list, with the dispatcher handed to
 * DispatchedMapper. map unwraps Input and fills the model from the note: user fields, a formatted
 * creation date, joined notify emails, the body, and converted attachments. It ends with a fixed
 * pair of edit and delete actions whose labels come from the Context's string resources.
 */
package app.factory2

import account.Option
import android.content.Context
import app.note.NoteListViewModel
import app.pigeon2.Note2
import com.talnero.helpdesk.R
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import datetime.DateFormats
import datetime.DateTimeParser
import kotlinx.coroutines.CoroutineDispatcher
import ticket.attachment.Attachment2
import format.FileSizeFormatter

class NoteDetailMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val formatDateUseCase: FormatDateUseCase
) : DispatchedMapper<NoteDetailMapper.Input, NoteListViewModel>(dispatcher) {

    override suspend fun map(input: Input): NoteListViewModel = mapNoteDetails(input.note)

    private suspend fun mapNoteDetails(note: Note2): NoteListViewModel =
        NoteListViewModel(
            note.id.toString(),
            note.user?.name,
            note.user?.id.toString(),
            note.user?.avatarUrl,
            note.createdAt?.let { date ->
                formatDateUseCase(
                    FormatDateUseCase.Parameter(
                        FSDate.FSZonedDateTime(
                            DateTimeParser.parse(
                                date,
                                DateFormats.ISO_DATE_TIME_FORMAT
                            )
                        ),
                        FSFormat.dd_MMM_hh_mm_a
                    )
                )
            },
            note.notifyEmails.joinToString(),
            note.body,
            note.attachments.mapNotNull { attachment ->
                attachment?.let {
                    // Null attachments are dropped; every kept one is an available canned-response
                    // attachment with no updated date, and its display size comes from the raw size.
                    Attachment2(
                        name = attachment.name,
                        size = attachment.size,
                        displaySize = FileSizeFormatter.format(attachment.size),
                        id = attachment.id.toString(),
                        attachmentSource = Attachment2.AttachmentSource.HELPDESK_CANNED_RESPONSE_ATTACHMENT,
                        isAvailable = true,
                        updatedDate = null
                    )
                }
            },
            getNoteActions()
        )

    /**
     * Builds a new mutable list on each call, with edit first and delete second, each passing -1
     * as the third argument.
     */
    fun getNoteActions(): MutableList<Option> = mutableListOf<Option>().apply {
        add(
            Option(
                context.getString(R.string.replied_edit),
                "NOTE_ACTION_EDIT",
                -1
            )
        )
        add(
            Option(
                context.getString(R.string.js_delete_alert_btn_text),
                "NOTE_ACTION_DELETE",
                -1
            )
        )
    }

    /**
     * Wraps the note so the mapper takes a single input value.
     */
    data class Input(val note: Note2)
}
