/*
 * Converts the API model of a change template into its data model, and drops the whole template
 * when a required field is missing. The public mapper checks the top-level fields and then hands
 * off to private mappers for the template data, planning fields, single planning field and assets.
 * Absent lists and maps become empty ones. ISO date-time strings are parsed. Attachments and cloud
 * files use the imported common-library mappers.
 */
package talnero.features.change.data.datasource.remote.mapper

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.features.change.data.datasource.remote.model.ChangeTemplateAssetApiModel
import talnero.features.change.data.datasource.remote.model.ChangeTemplateDataApiModel
import talnero.features.change.data.datasource.remote.model.ChangeTemplateDetailApiModel
import talnero.features.change.data.datasource.remote.model.PlanningFieldApiModel
import talnero.features.change.data.datasource.remote.model.PlanningFieldsApiModel
import talnero.features.change.data.model.ChangeTemplateAsset
import talnero.features.change.data.model.ChangeTemplateData
import talnero.features.change.data.model.ChangeTemplateDetail
import talnero.features.change.data.model.PlanningField
import talnero.features.change.data.model.PlanningFields
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel

/**
 * Yields null as soon as id, name, description or templateData is null, so a partial template is
 * never built.
 */
internal fun ChangeTemplateDetailApiModel.toDataModel(): ChangeTemplateDetail? {
    val idNonNull = this.id ?: return null
    val nameNonNull = this.name ?: return null
    val descriptionNonNull = this.description ?: return null
    // The data mapper itself returns a non-null value, so this only fails when templateData is
    // absent.
    val templateDataNonNull = templateData?.toDataModel() ?: return null

    return ChangeTemplateDetail(
        id = idNonNull,
        name = nameNonNull,
        description = descriptionNonNull,
        templateData = templateDataNonNull
    )
}

/**
 * Copies scalar fields as they are and parses the planned dates only when present. Null
 * attachment, cloud-file and asset lists become empty lists, and mapNotNull drops entries whose
 * mapping gives null, such as assets without an id.
 */
private fun ChangeTemplateDataApiModel.toDataModel(): ChangeTemplateData {
    return ChangeTemplateData(
        agentId = this.agentId,
        groupId = this.groupId,
        priority = this.priority,
        impact = this.impact,
        status = this.status,
        risk = this.risk,
        changeType = this.changeType,
        plannedStartDate = this.plannedStartDate?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
        plannedEndDate = this.plannedEndDate?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
        plannedEffort = this.plannedEffort,
        subject = this.subject,
        departmentId = this.departmentId,
        category = this.category,
        subCategory = this.subCategory,
        itemCategory = this.itemCategory,
        description = this.description,
        departmentName = this.departmentName,
        workspaceId = this.workspaceId,
        customFields = this.customFields,
        planningFields = this.planningFields?.toDataModel(),
        attachments = this.attachments?.mapNotNull { it.toDataModel() } ?: emptyList(),
        cloudFiles = this.cloudFiles?.map { it.toDataModel() } ?: emptyList(),
        assets = this.assets?.mapNotNull { it.toDataModel() } ?: emptyList()
    )
}

/**
 * The four named plans map only when present. A custom field whose value is null is removed, so
 * {"a": x, "b": null} becomes {"a": mapped x}.
 */
private fun PlanningFieldsApiModel.toDataModel(): PlanningFields {
    return PlanningFields(
        backoutPlan = this.backoutPlan?.toDataModel(),
        changeImpact = this.changeImpact?.toDataModel(),
        changePlan = this.changePlan?.toDataModel(),
        changeReason = this.changeReason?.toDataModel(),
        customFields = this.customFields?.mapValues { it.value?.toDataModel() }?.mapNotNull {
            // Turns each kept entry back into a key-value pair for toMap.
            it.value?.let { value -> it.key to value }
        }?.toMap() ?: emptyMap()
    )
}

/**
 * Skips null attachment entries and entries whose mapping yields null.
 */
private fun PlanningFieldApiModel.toDataModel(): PlanningField {
    return PlanningField(
        description = this.description,
        attachments = this.attachments?.mapNotNull { it?.toDataModel() } ?: emptyList()
    )
}

/**
 * The early return inside the argument list gives null when id is missing. A missing name or
 * displayId becomes an empty string instead.
 */
private fun ChangeTemplateAssetApiModel.toDataModel(): ChangeTemplateAsset? {
    return ChangeTemplateAsset(
        id = this.id ?: return null,
        name = this.name.orEmpty(),
        displayId = this.displayId.orEmpty()
    )
}
