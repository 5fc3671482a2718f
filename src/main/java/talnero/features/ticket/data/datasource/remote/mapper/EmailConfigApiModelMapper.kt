/*
 * Maps the email config API model to the data model: missing strings become empty strings, missing
 * flags become false, and the ids pass through.
 */
package talnero.features.ticket.data.datasource.remote.mapper

import talnero.features.ticket.data.datasource.remote.model.response.EmailConfigApiModel
import talnero.features.ticket.data.model.EmailConfig

fun EmailConfigApiModel.toDataModel() = EmailConfig(
    id = id,
    name = name ?: "",
    toEmail = toEmail ?: "",
    replyEmail = replyEmail ?: "",
    active = active ?: false,
    primaryRole = primaryRole ?: false,
    workspaceId = workspaceId,
    departmentId = departmentId
)
