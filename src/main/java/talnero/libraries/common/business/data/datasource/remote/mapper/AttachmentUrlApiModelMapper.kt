/*
 * Wraps the API URL in AttachmentUrl, using an empty string when none was sent.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentUrlApiModel
import talnero.libraries.common.business.data.model.AttachmentUrl

internal fun AttachmentUrlApiModel.toDataModel() = AttachmentUrl(
    url = url ?: ""
)
