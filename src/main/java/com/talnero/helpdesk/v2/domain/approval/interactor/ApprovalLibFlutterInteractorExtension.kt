/*
 * Extension functions that expose TelveVoRepository approval calls as RxJava Singles by passing
 * each repository call as a lambda to invokeRxInMain. The file keeps no state of its own, so the
 * functions may be called in any order.
 */
package com.talnero.helpdesk.v2.domain.approval.interactor

import io.reactivex.Single
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.common.base.data.model.ModuleType
import approvallib.TelveVoRepository
import approval4.ApprovalListType
import approval4.ApprovalMode

fun TelveVoRepository.requestForSRApproval(
    approvers: List<Long>,
    ticketId: Long,
    description: String,
    approvalType: ApprovalMode
): Single<Unit> = invokeRxInMain {
    // The ticket id is passed as moduleId, which ties the approval request to that ticket.
    requestApproval(
        approvers = approvers,
        moduleId = ticketId,
        description = description,
        approvalType = approvalType
    )
}

/**
 * Resend and cancel identify an approval by the same module type, module id and approval id.
 */
fun TelveVoRepository.resendApprovalRequest(
    moduleType: ApprovalListType,
    moduleId: Long,
    approvalId: Long
): Single<Any> =
    invokeRxInMain { resendApproval(moduleType, moduleId, approvalId) }

fun TelveVoRepository.cancelApprovalRequest(
    moduleType: ApprovalListType,
    moduleId: Long,
    approvalId: Long
): Single<Any> =
    invokeRxInMain { cancelApproval(moduleType, moduleId, approvalId) }

/**
 * Takes a ModuleType, whereas resend and cancel take an ApprovalListType.
 */
fun TelveVoRepository.getCabMembersList(
    moduleType: ModuleType,
    moduleId: Long,
    cabId: Long
): Single<Any> = invokeRxInMain { getCabMembers(moduleType, moduleId, cabId) }

fun TelveVoRepository.getCabsList(): Single<Any> = invokeRxInMain { getCabs() }

/**
 * notifiedTo may be null and is passed through unchanged.
 */
fun TelveVoRepository.sendChangeApprovalRequest(
    moduleType: ModuleType,
    moduleId: Long,
    approvalType: ApprovalMode,
    notifiedTo: List<Long>?
): Single<Unit> = invokeRxInMain { sendApprovalRequest(moduleType, moduleId, approvalType, notifiedTo) }

/**
 * A null workspaceId is passed on as is.
 */
fun TelveVoRepository.getApprovalRequestTemplate(workspaceId: Long?): Single<Any> = invokeRxInMain { getApprovalTemplate(workspaceId) }

fun TelveVoRepository.getApprovalDelegationRx(): Single<Any> = invokeRxInMain { getApprovalDelegation() }
