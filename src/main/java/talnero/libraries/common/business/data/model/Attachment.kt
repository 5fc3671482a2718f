/*
 * Attachment metadata; when omitted, updatedAt defaults to null and hasAccess to true.
 */
package talnero.libraries.common.business.data.model

data class Attachment(
    val id: Long,
    val name: String,
    val url: String,
    val size: Long,
    val contentType: String,
    val updatedAt: String? = null,
    val hasAccess: Boolean = true
)
