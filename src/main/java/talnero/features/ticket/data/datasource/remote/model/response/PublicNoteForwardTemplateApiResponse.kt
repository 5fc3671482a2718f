/*
 * Pairs a note forward template with template metadata, so both are decoded from one serialized
 * response.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PublicNoteForwardTemplateApiResponse(
    val noteForwardTemplate: ForwardTemplateApiModel,
    val meta: TemplateMetaApiModel,
)
