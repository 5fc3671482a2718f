/*
 * Serializable response that pairs a forward template with its template metadata; both fields are
 * required.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ForwardTemplateAPIResponse(
    val forwardTemplate: ForwardTemplateApiModel,
    val meta: TemplateMetaApiModel
)
