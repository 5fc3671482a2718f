/*
 * Decodes a private-note forward template and its metadata; both fields are required and non-null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PrivateNoteForwardTemplateApiResponse(
    val privateNoteForward: ForwardTemplateApiModel,
    val meta: TemplateMetaApiModel
)
