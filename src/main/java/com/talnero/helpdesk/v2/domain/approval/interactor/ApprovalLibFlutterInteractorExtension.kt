package com.talnero.helpdesk.v2.domain.approval.interactor

import Dk.w_2
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.common.base.data.model.ModuleType
import approvallib.TelveVoRepository
import approval4.ApprovalListType
import approval4.ApprovalMode

/**
 * The repository call sits in a lambda, so it runs only when invokeRxInMain invokes it. The ticket
 * id is sent as moduleId, with no module type.
 */
fun TelveVoRepository.requestForSRApproval(
    approvers: List<Long>,
    ticketId: Long,
    description: String,
    approvalType: ApprovalMode
): w_2<Unit> = invokeRxInMain {
    requestApproval(
        approvers = approvers,
        moduleId = ticketId,
        description = description,
        approvalType = approvalType
    )
}

/**
 * The result is typed Any, so callers must cast it themselves.
 */
fun TelveVoRepository.resendApprovalRequest(
    moduleType: ApprovalListType,
    moduleId: Long,
    approvalId: Long
): w_2<Any> =
    invokeRxInMain { resendApproval(moduleType, moduleId, approvalId) }

fun TelveVoRepository.cancelApprovalRequest(
    moduleType: ApprovalListType,
    moduleId: Long,
    approvalId: Long
): w_2<Any> =
    invokeRxInMain { cancelApproval(moduleType, moduleId, approvalId) }

fun TelveVoRepository.getCabMembersList(
    moduleType: ModuleType,
    moduleId: Long,
    cabId: Long
): w_2<Any> = invokeRxInMain { getCabMembers(moduleType, moduleId, cabId) }

fun TelveVoRepository.getCabsList(): w_2<Any> = invokeRxInMain { getCabs() }

/**
 * A null notifiedTo is passed on unchanged, with no default list put in its place.
 */
fun TelveVoRepository.sendChangeApprovalRequest(
    moduleType: ModuleType,
    moduleId: Long,
    approvalType: ApprovalMode,
    notifiedTo: List<Long>?
): w_2<Unit> = invokeRxInMain { sendApprovalRequest(moduleType, moduleId, approvalType, notifiedTo) }

/**
 * A null workspaceId is passed through as is.
 */
fun TelveVoRepository.getApprovalRequestTemplate(workspaceId: Long?): w_2<Any> = invokeRxInMain { getApprovalTemplate(workspaceId) }

fun TelveVoRepository.getApprovalDelegationRx(): w_2<Any?> = invokeRxInMain { getApprovalDelegation() }
