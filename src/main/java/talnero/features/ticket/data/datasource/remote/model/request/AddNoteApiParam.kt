/*
 * Holds a note request for the remote ticket API, serialized as JSON; helpdeskTicket may be null,
 * and the field named private keeps that name as its JSON key.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddNoteApiParam(
    val body: String,
    val notifyEmails: List<String>,
    val helpdeskTicket: JsonObject?,
    @SerialName("private") val `private`: Boolean,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>
)
