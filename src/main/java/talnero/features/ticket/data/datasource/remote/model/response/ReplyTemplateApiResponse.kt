/*
 * Pairs a reply template with its metadata as one serializable response body.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReplyTemplateApiResponse(
    val replyTemplate: ReplyTemplateApiModel,
    val meta: TemplateMetaApiModel
)
