/*
 * Two serializable payload shapes share one sealed parent, so callers can accept either and branch
 * exhaustively with when; only the subclasses are marked @Serializable, so each is encoded with
 * its own serializer.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

sealed class PostReplyApiParam {
    @Serializable
    data class PostReply(
        val body: String,
        val fullText: String?,
        val fromEmail: String,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val helpdeskTicket: JsonObject?,
        val attachments: List<Long>,
        val sharedAttachments: List<Long>
    ) : PostReplyApiParam()

    /**
     * Unlike PostReply, it has no fullText but adds notifyEmails and the privateNoteReply flag.
     */
    @Serializable
    data class PostReplyPrivateNote(
        val body: String,
        val fromEmail: String,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val notifyEmails: List<String>,
        val helpdeskTicket: JsonObject?,
        val privateNoteReply: Boolean,
        val attachments: List<Long>,
        val sharedAttachments: List<Long>
    ) : PostReplyApiParam()
}
