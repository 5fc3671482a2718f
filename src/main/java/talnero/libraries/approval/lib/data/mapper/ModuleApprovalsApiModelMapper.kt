/*
 * Converts remote approval API models into the library's data models. The response's list goes
 * through the per-approval mapping, which drops null entries and approvals lacking required
 * fields. Nested delegatee, remarks and response details use the other mappers here. Every
 * timestamp string is parsed with the ISO date-time format, and an absent one stays null.
 */
package talnero.libraries.approval.lib.data.mapper

import talnero.libraries.approval.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.approval.lib.data.datasource.remote.model.DelegateeApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ModuleApprovalApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ModuleApprovalsResponseModel
import talnero.libraries.approval.lib.data.datasource.remote.model.RemarkApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ResponseDetailsApiModel
import talnero.libraries.approval.lib.data.model.Delegatee
import talnero.libraries.approval.lib.data.model.ModuleApproval
import talnero.libraries.approval.lib.data.model.Remark
import talnero.libraries.approval.lib.data.model.ResponseDetails
import talnero.libraries.approval.lib.data.model.getApprovalStatus
import talnero.libraries.approval.lib.data.model.getApprovalType

import datetime.DateFormats
import datetime.DateTimeParser

fun ModuleApprovalsResponseModel.toDataModel(): List<ModuleApproval> {
    // A null approvals list yields an empty list, so three entries where one is null and one lacks
    // a levelId give a single ModuleApproval.
    return approvals?.mapNotNull { it?.toDataModel() }.orEmpty()
}

// Returns null when any of the required fields is missing.
fun ModuleApprovalApiModel.toDataModel(): ModuleApproval? {
    // These null checks let the compiler smart-cast status, member, user, levelId and type to
    // non-null inside the branch.
    return if (status != null && member != null && user != null  && levelId != null && type != null) {
        ModuleApproval(
            id,
            member.toDataModel(),
            getApprovalStatus(status.id),
            user.toDataModel(),
            delegatee?.toDataModel(),
            levelId,
            getApprovalType(type.id),
            lastRemindedAt = lastRemindedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
            memberId = memberId,
            remark = remark?.map { it.toDataModel() }.orEmpty(),
            responseDetails = responseDetails?.toDataModel(),
            approvalLevelStatus = approvalLevelStatus?.let { getApprovalStatus(it) },
            updatedAt = updatedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
            userId = userId,
        )
    } else {
        null
    }
}

/**
 * An absent status or updatedAt stays null rather than being converted.
 */
fun RemarkApiModel.toDataModel() : Remark {
    return Remark(
        data = data,
        delegateId = delegateId,
        status = status?.let { getApprovalStatus(it) },
        updatedAt = updatedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
    )
}

fun ResponseDetailsApiModel.toDataModel() : ResponseDetails {
    return ResponseDetails(
        firstResponder = firstResponder,
        responseTime = responseTime?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) }
    )
}

/**
 * A missing name or email becomes an empty string, while id passes through unchanged.
 */
fun DelegateeApiModel.toDataModel(): Delegatee {
    return Delegatee(
        id = id,
        name = name.orEmpty(),
        email = email.orEmpty(),
    )
}
