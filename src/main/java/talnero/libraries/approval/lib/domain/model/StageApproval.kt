/*
 * Groups one level's module approvals with that level's id, type and status; only the status may
 * be null.
 */
package talnero.libraries.approval.lib.domain.model

import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.approval.lib.data.model.ApprovalType
import talnero.libraries.approval.lib.data.model.ModuleApproval

data class StageApproval(
    val levelId: Long,
    val levelApprovalType: ApprovalType,
    val levelApprovalStatus: ApprovalStatus?,
    val approvals: List<ModuleApproval>
)
