/*
 * Plain value for one email configuration; only workspaceId and departmentId may be null.
 */
package talnero.features.ticket.data.model

data class EmailConfig(
    val id: Long,
    val name: String,
    val toEmail: String,
    val replyEmail: String,
    val active: Boolean,
    val primaryRole: Boolean,
    val workspaceId: Long?,
    val departmentId: String?,
)
