/*
 * Turns one ListApproval into the ApprovalUIModel that a list item shows. Nullable source fields
 * become empty strings, and the module name is a localized string chosen by the approvable type.
 */
package ticket.dispatch

import approval.priority.RelativeTimeFormatter
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ListApproval
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import language.FsPirateLanguage
import approval.ui.ApprovalUIModel
import strings.StringRes2

class ApprovalUiMapper(
    dispatcher: CoroutineDispatcher,
    private val approvalUIUtil: RelativeTimeFormatter,
    private val fsPirateLanguage: FsPirateLanguage
) : DispatchedMapper<ApprovalUiMapper.Input, ApprovalUIModel>(dispatcher) {

    data class Input(
        val approval: ListApproval
    )

    override suspend fun map(param: Input): ApprovalUIModel {
        val approval = param.approval
        return with(approval) {
            // approvalSentOn is a relative time derived from updatedAt, or empty when updatedAt is
            // null; a missing member likewise gives an empty requester name.
            ApprovalUIModel(
                approvalId = id,
                subject = approvable.subject,
                approvableId = approvable.displayId,
                approvableType = approvableType,
                priority = approvable.priority,
                approvalSentOn = updatedAt?.let { approvalUIUtil.formatTimeAgo(it) }.orEmpty(),
                requesterName = member?.name.orEmpty(),
                token = jwtToken,
                moduleName = when (approvableType) {
                    // This when has no else branch, so it must cover each ApprovalModuleType
                    // value; a new type needs its own string here or the code stops compiling.
                    ApprovalModuleType.MODULE_TYPE_TICKET -> fsPirateLanguage.getString(StringRes2.ticket)
                    ApprovalModuleType.MODULE_TYPE_CHANGE -> fsPirateLanguage.getString(StringRes2.change)
                }
            )
        }
    }
}
