/*
 * Maps a list-approvable API model to its data model and returns null when the requester is
 * missing. A missing subject or human id becomes an empty string, a missing display id becomes -1,
 * and priority goes through toPriority.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper

import talnero.libraries.approval.lib.data.datasource.remote.model.ListApprovableApiModel
import talnero.libraries.approval.lib.data.model.ListApprovable

fun ListApprovableApiModel.toDataModel(): ListApprovable? {
    if (requester == null) {
        return null
    }
    return ListApprovable(
        id = id,
        subject = subject ?: "",
        displayId = displayId ?: -1L,
        priority = priority.toPriority(),
        humanDisplayId = humanDisplayId ?: "",
        requester = requester.toDataModel()
    )
}
