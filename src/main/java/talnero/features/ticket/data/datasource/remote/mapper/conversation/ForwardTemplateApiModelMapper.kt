/*
 * Maps a forward template from the API into the data-layer ForwardTemplate.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ForwardTemplateApiModel
import talnero.features.ticket.data.model.ForwardTemplate
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel

/**
 * mapNotNull drops any attachment whose conversion returns null. Every cloud file is converted,
 * and a missing list becomes empty.
 */
fun ForwardTemplateApiModel.toDataModel() = ForwardTemplate(
    bccEmails = bccEmails.orEmpty(),
    quotedText = quotedText.orEmpty(),
    attachments = attachments?.mapNotNull { it.toDataModel() }.orEmpty(),
    cloudAttachments = cloudFiles?.map { it.toDataModel() }.orEmpty()
)
