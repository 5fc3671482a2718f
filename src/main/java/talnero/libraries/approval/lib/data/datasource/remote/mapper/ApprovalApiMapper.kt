/*
 * Turns an approval API model into a list approval by looking up its approvable in the ticket map
 * or the change map, chosen by its type. It returns null when a required field is null, the lookup
 * misses, or the approvable's own mapping fails. toModuleType decides which map is used, and
 * unknown or null type strings fall back to ticket.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper

import datetime.DateFormats.ISO_DATE_TIME_FORMAT
import datetime.parse as parseToZonedDateTime
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ListApprovableApiModel
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ListApproval

fun ApprovalApiModel.toDataModel(
    approvableTicketMap: Map<Long, ListApprovableApiModel>,
    approvableChangeMap: Map<Long, ListApprovableApiModel>
): ListApproval? {
    // These local copies let the compiler smart-cast the nullable properties to non-null after the
    // check below.
    val id = id
    val approvableType = approvableType
    val approvalJwtToken = approvalJwtToken
    val approvableId = approvableId

    if (approvableType == null || approvalJwtToken == null || approvableId == null) {
        return null
    }
    val moduleType = approvableType.toModuleType()
    val approvableApi = when (moduleType) {
        ApprovalModuleType.MODULE_TYPE_TICKET -> {
            approvableTicketMap[approvableId]
        }
        ApprovalModuleType.MODULE_TYPE_CHANGE -> {
            approvableChangeMap[approvableId]
        }
    } ?: return null
    val approvable = approvableApi.toDataModel() ?: return null

    return ListApproval(
        id = id,
        approvableType = moduleType,
        createdAt = createdAt?.parseToZonedDateTime(ISO_DATE_TIME_FORMAT),
        updatedAt = updatedAt?.parseToZonedDateTime(ISO_DATE_TIME_FORMAT),
        member = member?.toDataModel(),
        jwtToken = approvalJwtToken,
        approvable = approvable
    )
}

fun String?.toModuleType(): ApprovalModuleType {
    return when (this) {
        ApprovalModuleType.MODULE_TYPE_TICKET.value -> {
            ApprovalModuleType.MODULE_TYPE_TICKET
        }
        ApprovalModuleType.MODULE_TYPE_CHANGE.value -> {
            ApprovalModuleType.MODULE_TYPE_CHANGE
        }
        else -> {
            ApprovalModuleType.MODULE_TYPE_TICKET
        }
    }
}
