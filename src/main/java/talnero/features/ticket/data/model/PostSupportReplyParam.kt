/*
 * Smaller reply bundle that holds only a body and attachment Long values.
 */
package talnero.features.ticket.data.model

data class PostSupportReplyParam(
    val body: String,
    val attachments: List<Long>,
)
