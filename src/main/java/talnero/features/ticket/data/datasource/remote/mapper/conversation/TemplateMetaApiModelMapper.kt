/*
 * Maps a template metadata response to TemplateMeta, turning a missing signature into an empty
 * string.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.TemplateMetaApiModel
import talnero.features.ticket.data.model.TemplateMeta

fun TemplateMetaApiModel.toDataModel(): TemplateMeta {
    return TemplateMeta(
        signature = signature.orEmpty()
    )
}
