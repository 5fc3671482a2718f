/*
 * Encodes a support reply as form parameters: the HTML body under one nested key, then one
 * ticket_file_N entry for each attachment id, in list order.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation.request

import talnero.features.ticket.data.model.PostSupportReplyParam

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder

import java.util.Locale

fun PostSupportReplyParam.toApiParams(): Parameters {
    return ParametersBuilder()
        .apply {
            append("helpdesk_note[note_body_attributes][body_html]", body)
            // The index is zero-based and formatted with Locale.ENGLISH, so the digits stay ASCII.
            // For example, attachments [7, 9] give ticket_file_0=7 and ticket_file_1=9.
            attachments.forEachIndexed { index, sharedAttachmentsId ->
                append(
                    String.format(
                        Locale.ENGLISH,
                        "ticket_file_%d",
                        index
                    ),
                    sharedAttachmentsId.toString()
                )
            }
        }
        .build()
}
