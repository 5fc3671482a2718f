/*
 * Request bodies for posting a forward, as three serializable variants that share body, sender,
 * recipient-list, privacy and attachment-id fields, two of them tied to a conversation.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

sealed class PostForwardApiParam {
    /**
     * The backticks let the Kotlin modifier word private serve as a property name, so
     * kotlinx.serialization writes the key as private by default.
     */
    @Serializable
    data class PostForward(
        val body: String,
        val fromEmail: String,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val notifyEmails: List<String>,
        val `private`: Boolean,
        val attachments: List<Long>,
        val sharedAttachments: List<Long>
    ) : PostForwardApiParam()

    /**
     * Only this variant adds privateNoteForward, next to its own private flag.
     */
    @Serializable
    data class PostPrivateNoteForwardConversation(
        val body: String,
        val fromEmail: String,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val notifyEmails: List<String>,
        val `private`: Boolean,
        val attachments: List<Long>,
        val sharedAttachments: List<Long>,
        val conversationId: Long,
        val privateNoteForward: Boolean
    ) : PostForwardApiParam()

    /**
     * Same fields as the private-note variant, without privateNoteForward.
     */
    @Serializable
    data class PostPublicNoteForwardConversation(
        val body: String,
        val fromEmail: String,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val notifyEmails: List<String>,
        val `private`: Boolean,
        val attachments: List<Long>,
        val sharedAttachments: List<Long>,
        val conversationId: Long
    ) : PostForwardApiParam()
}
