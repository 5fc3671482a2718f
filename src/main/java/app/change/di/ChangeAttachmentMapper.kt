/*
 * Converts one change attachment into the ticket attachment model used for display. map casts its
 * untyped argument to Input, so any other type throws ClassCastException. The size is passed both
 * as the raw number and as text from FileSizeFormatter, and the numeric id becomes a string.
 */
package app.change.di

import android.content.Context
import ticket.attachment.Attachment2 as Attachment
import format.FileSizeFormatter
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import pigeon.change.Attachment2

class ChangeAttachmentMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context
) : DispatchedMapper<Any?, Any?>(dispatcher) {

    private suspend fun toChangeAttachment(input: Input): Attachment {
        val attachment = input.attachments
        return Attachment(
            attachment.name,
            attachment.size,
            FileSizeFormatter.format(attachment.size),
            attachment.id.toString(),
            Attachment.AttachmentSource.HELPESK_DEFAULT_ATTACHMENT,
            true,
            null
        )
    }

    override suspend fun map(o: Any?): Any? = toChangeAttachment(o as Input)

    data class Input(
        val attachments: Attachment2
    )
}
