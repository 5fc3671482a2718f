/*
 * Immutable value for one attachment; data-class equality compares id, name, provider and url.
 */
package talnero.libraries.common.business.data.model

data class CloudAttachment(
  val id: Long,
  val name: String,
  val provider: String,
  val url: String
)
