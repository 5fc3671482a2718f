/*
 * Decoded support attachment record: id is the only non-nullable field, so every other field here
 * accepts a JSON null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SupportAttachmentApiModel(
  val id: Long,
  val contentFileName: String?,
  val contentContentType: String?,
  val contentFileSize: Long?,
  val attachmentPath: String?,
  val active: Boolean?,
  val lastModifiedAt: String?,
  val hasAccess: Boolean?,
)
