/*
 * Bundles what posting a forward needs: body, sender, three address lists, attachment ids and the
 * forward kind.
 */
package talnero.features.ticket.data.model

data class PostForwardParam(
    val body: String,
    val fromEmail: String,
    val ccEmails: List<String>,
    val bccEmails: List<String>,
    val notifyEmails: List<String>,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>,
    val forwardType: ForwardType,
)
