package approvallib

import app.coroutine.bridge.BaseRepository
import approval4.ApprovalListType
import approval4.ApprovalMode
import talnero.libraries.common.base.data.model.ModuleType

/**
 * The approval calls that the Flutter approval library answers: request, resend and cancel
 * approvals, CABs and their members, the request template and approval delegation.
 */
interface TelveVoRepository : BaseRepository {
    suspend fun requestApproval(approvers: List<Long>, moduleId: Long, description: String, approvalType: ApprovalMode)

    suspend fun resendApproval(moduleType: ApprovalListType, moduleId: Long, approvalId: Long): Any

    suspend fun cancelApproval(moduleType: ApprovalListType, moduleId: Long, approvalId: Long): Any

    suspend fun getCabMembers(moduleType: ModuleType, moduleId: Long, cabId: Long): Any

    suspend fun getCabs(): Any

    suspend fun sendApprovalRequest(moduleType: ModuleType, moduleId: Long, approvalType: ApprovalMode, notifiedTo: List<Long>?)

    suspend fun getApprovalTemplate(workspaceId: Long?): Any

    suspend fun getApprovalDelegation(): Any
}
