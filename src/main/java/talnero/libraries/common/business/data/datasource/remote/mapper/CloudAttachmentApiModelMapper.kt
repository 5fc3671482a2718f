/*
 * Maps a cloud attachment API model to CloudAttachment. A missing name, provider or URL becomes an
 * empty string, and id passes through.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.common.business.data.model.CloudAttachment

internal fun CloudAttachmentApiModel.toDataModel() = CloudAttachment(
    id = id,
    name = name ?: "",
    provider = provider ?: "",
    url = attachmentUrl ?: ""
)
