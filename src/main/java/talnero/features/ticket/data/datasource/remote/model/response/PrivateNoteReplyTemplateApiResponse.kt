/*
 * Bundles a private note reply template with its template metadata, so both are decoded together
 * from a single serialized payload.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PrivateNoteReplyTemplateApiResponse(
    val privateNoteReply: PrivateNoteReplyTemplateApiModel,
    val meta: TemplateMetaApiModel,
)
