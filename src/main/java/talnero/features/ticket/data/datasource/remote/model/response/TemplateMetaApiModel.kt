/*
 * Decoded template metadata holding a single signature value that may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TemplateMetaApiModel(
  val signature: String?,
)
