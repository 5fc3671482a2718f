/*
 * Converts approval-detail response models into data models, returning null when a required field
 * is missing rather than throwing. ApprovalDetailApiModel.toDataModel is the entry point. It
 * checks its own required fields, then picks toTicketDataModel or toChangeDataModel by module
 * type. Those call getModuleProperties and the smaller mappers for attachments, requested items,
 * planning fields and the requester. Most optional strings become empty strings, flags false and
 * counts zero, while some values are passed through as given.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper

import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.ApprovalAttachmentApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.FieldApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.NestedOptionApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.PlanningFieldApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.ServiceRequestedItemApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.ServiceRequestedItemApiModel.RequestedItemFieldApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel.ApprovalDetailApiModel.ApprovableApiModel.ServiceRequestedItemApiModel.RequestedItemFieldApiModel.ReqItemNestedLevelApiModel
import talnero.libraries.approval.lib.data.model.ApprovalAttachment
import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ApprovalPriority
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.approval.lib.data.model.getApprovalStatus
import talnero.libraries.approval.lib.data.model.DetailApprovable
import talnero.libraries.approval.lib.data.model.ModuleFieldProperty
import talnero.libraries.approval.lib.data.model.NestedOption
import talnero.libraries.approval.lib.data.model.PlanningField
import talnero.libraries.approval.lib.data.model.RequestedItemField
import talnero.libraries.approval.lib.data.model.ServiceRequestedItem

import datetime.DateFormats.ISO_DATE_TIME_FORMAT
import datetime.parse

/**
 * Yields null unless approvableId, approvableType, createdAt, approvable and memberId are all
 * present and the chosen approvable mapper succeeds; the !! uses below rely on that check.
 */
internal fun ApprovalDetailApiModel.toDataModel(): ApprovalDetail? {
    val approvable: ApprovalDetail? =
        if (approvableId != null && approvableType != null && createdAt != null && this.approvable != null && memberId != null) {
            // The when below has no else branch, so a new module type needs its own case here for
            // this to compile.
            val moduleType = approvableType!!.toModuleType()
            val parsedApprovable = when (moduleType) {
                ApprovalModuleType.MODULE_TYPE_TICKET -> this.approvable!!.toTicketDataModel()
                ApprovalModuleType.MODULE_TYPE_CHANGE -> this.approvable!!.toChangeDataModel()
            }
            // A ticket or change missing displayId, humanDisplayId, requester or defaultFields
            // makes the whole detail null.
            if (parsedApprovable == null) {
                null
            } else {
                // Status falls back to REQUESTED and token to an empty string when absent; the
                // optional timestamps stay null when absent and are otherwise parsed with the same
                // ISO pattern as createdAt.
                return ApprovalDetail(
                    id = id,
                    approvable = parsedApprovable,
                    approvableId = approvableId!!,
                    accountId = accountId,
                    approvableType = approvableType!!.toModuleType(),
                    approvalStatus = approvalStatus?.let { getApprovalStatus(it) } ?: ApprovalStatus.REQUESTED,
                    approvalType = approvalType,
                    createdAt = createdAt!!.parse(ISO_DATE_TIME_FORMAT),
                    lastRemindedAt = lastRemindedAt?.parse(ISO_DATE_TIME_FORMAT),
                    levelId = levelId,
                    memberId = memberId!!,
                    token = token ?: "",
                    triggeredAt = triggeredAt?.parse(ISO_DATE_TIME_FORMAT),
                    updatedAt = updatedAt?.parse(ISO_DATE_TIME_FORMAT),
                    userId = userId
                )
            }
        } else {
            null
        }

    // Reached only on the null paths, since a built detail is returned from inside the inner
    // branch.
    return approvable
}

/**
 * Both label and level are required; a missing value becomes the placeholder "--", so label "Dept"
 * with a level but no value yields value "--".
 */
internal fun NestedOptionApiModel.toDataModel(): NestedOption? =
    if (label != null && level != null) {
        NestedOption(label!!, level!!, value ?: "--")
    } else {
        null
    }

/**
 * Never fails: missing text becomes empty, visibility flags false and quantity 0, while
 * costWithCurrency, iconUrl, stage and stageName keep their nulls; each field goes through the
 * requested-item field mapper.
 */
internal fun ServiceRequestedItemApiModel.toDataModel(): ServiceRequestedItem =
    ServiceRequestedItem(
        cost = cost ?: "",
        costVisibility = costVisibility ?: false,
        costWithCurrency = costWithCurrency,
        description = description ?: "",
        fields = this.fields?.map { it.toDataModel() } ?: listOf(),
        iconUrl = iconUrl,
        name = name ?: "",
        quantity = quantity ?: 0,
        quantityVisibility = quantityVisibility ?: false,
        shortDescription = shortDescription ?: "",
        stage = stage,
        stageName = stageName
    )

/**
 * Missing colType and label become empty strings, dateOnly and fieldValue pass through unchanged,
 * and the API's nestedLevels list maps to nestedLevel, empty when absent.
 */
internal fun RequestedItemFieldApiModel.toDataModel(): RequestedItemField =
    RequestedItemField(
        colType = colType ?: "",
        dateOnly = dateOnly,
        fieldValue = fieldValue,
        label = label ?: "",
        nestedLevel = this.nestedLevels?.map { it.toDataModel() } ?: listOf()
    )

/**
 * Every string falls back to empty; level is copied without a default.
 */
internal fun ReqItemNestedLevelApiModel.toDataModel() =
    RequestedItemField.NestedLevel(
        label = label ?: "",
        level = level,
        name = name ?: "",
        columnName = columnName ?: "",
        fieldType = fieldType ?: ""
    )

/**
 * Attachments reuse the approval attachment mapper; id and freezeConfigId are copied as given,
 * text fields default to empty.
 */
internal fun PlanningFieldApiModel.toDataModel(): PlanningField =
    PlanningField(
        attachments = this.attachments?.map { it.toDataModel() } ?: listOf(),
        description = description ?: "",
        freezeConfigId = freezeConfigId,
        id = id,
        label = label ?: "",
        name = name ?: ""
    )

/**
 * A missing file size becomes 0, and a missing content type or file name becomes an empty string.
 */
internal fun ApprovalAttachmentApiModel.toDataModel(): ApprovalAttachment =
    ApprovalAttachment(
        id = id,
        contentContentType = contentContentType ?: "",
        contentFileName = contentFileName ?: "",
        contentFileSize = contentFileSize ?: 0
    )

/**
 * Drops each field lacking a label or type instead of failing the whole list, and a null list
 * yields an empty one; for example [{label "Impact", type "dropdown", no position}, {label null}]
 * gives one property with position -1.
 */
internal fun getModuleProperties(fields: List<FieldApiModel>?): List<ModuleFieldProperty> =
    fields?.mapNotNull {
        if (it.label != null && it.type != null) {
            // Nested options missing a label or level are filtered out the same way through
            // NestedOption's mapper.
            ModuleFieldProperty(
                type = it.type!!,
                label = it.label!!,
                position = it.position ?: -1,
                value = it.value,
                descriptionHtml = it.descriptionHtml,
                nestedOptions = it.nestedOptions?.mapNotNull { nestedOption -> nestedOption.toDataModel() }
                    ?: listOf()
            )
        } else {
            null
        }
    } ?: listOf()

/**
 * Requires defaultFields, displayId, humanDisplayId and requester; customFields may be absent and
 * then maps to an empty list through getModuleProperties. Unlike the ticket variant it carries
 * planningFields instead of serviceRequestedItems.
 */
internal fun ApprovableApiModel.toChangeDataModel(): DetailApprovable? =
    if (
        defaultFields == null
        || displayId == null
        || humanDisplayId == null
        || requester == null
    ) {
        null
    } else {
        DetailApprovable.ChangeApprovable(
            displayId = displayId!!,
            humanDisplayId = humanDisplayId!!,
            requester = requester!!.toDataModel(),
            defaultFields = getModuleProperties(defaultFields),
            customFields = getModuleProperties(customFields),
            attachments = attachments?.map { it.toDataModel() } ?: listOf(),
            showAttachments = showAttachments ?: false,
            planningFields = planningFields?.map { it.toDataModel() } ?: listOf(),
        )
    }

/**
 * Matches the receiver against each priority's value in the listed order, so the first equal one
 * wins; a receiver matching none of the four, such as an unrecognised code, falls back to LOW.
 */
internal fun Long?.toPriority(): ApprovalPriority =
    when (this) {
        ApprovalPriority.HIGH.value -> ApprovalPriority.HIGH
        ApprovalPriority.MEDIUM.value -> ApprovalPriority.MEDIUM
        ApprovalPriority.LOW.value -> ApprovalPriority.LOW
        ApprovalPriority.URGENT.value -> ApprovalPriority.URGENT
        else -> ApprovalPriority.LOW
    }


/**
 * Same required fields and defaults as toChangeDataModel, but builds a TicketApprovable and maps
 * serviceRequestedItems, empty when absent.
 */
internal fun ApprovableApiModel.toTicketDataModel(): DetailApprovable? =
    if (
        defaultFields == null
        || displayId == null
        || humanDisplayId == null
        || requester == null
    ) {
        null
    } else {
        DetailApprovable.TicketApprovable(
            displayId = displayId!!,
            humanDisplayId = humanDisplayId!!,
            requester = requester!!.toDataModel(),
            defaultFields = getModuleProperties(defaultFields),
            customFields = getModuleProperties(customFields),
            attachments = attachments?.map { it.toDataModel() } ?: listOf(),
            showAttachments = showAttachments ?: false,
            serviceRequestedItems = serviceRequestedItems?.map { it.toDataModel() }
                ?: listOf()
        )
    }
