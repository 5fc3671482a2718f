package talnero.features.ticket.data.datasource.remote.model.request

import Ql.F_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized request body; SerialName keeps the JSON key "private" even if the property is
 * renamed.
 */
@Serializable
data class AddNoteApiParam(
    val body: String,
    val notifyEmails: List<String>,
    val helpdeskTicket: F_2?,
    @SerialName("private") val `private`: Boolean,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>
)
