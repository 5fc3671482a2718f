/*
 * Maps the requester response to ApprovalRequester, turning a missing name or email into an empty
 * string while id and avatarUrl pass through unchanged.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper

import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalRequesterApiModel
import talnero.libraries.approval.lib.data.model.ApprovalRequester

internal fun ApprovalRequesterApiModel.toDataModel(): ApprovalRequester =
    ApprovalRequester(
        id = id,
        name = name ?: "",
        avatarUrl = avatarUrl,
        email = email ?: ""
    )
