/*
 * Serializable request body holding a note's edited text and two separate lists of attachment ids.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class EditNoteApiParam (
    val body: String,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>,
)
