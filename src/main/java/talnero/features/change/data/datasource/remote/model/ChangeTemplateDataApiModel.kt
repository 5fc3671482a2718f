/*
 * Holds a change template's data as decoded from a remote JSON payload. Dates and planned effort
 * stay as strings, custom fields stay an untyped JSON object, and planning fields, attachments,
 * cloud files and assets nest as their own serializable models.
 */
package talnero.features.change.data.datasource.remote.model

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property is nullable, so a JSON null decodes to null instead of failing. No property has a
 * default, so whether an omitted key is accepted depends on the Json configuration used.
 */
@Serializable
data class ChangeTemplateDataApiModel(
    val agentId: Long?,
    val groupId: Long?,
    val priority: Int?,
    val impact: Int?,
    val status: Int?,
    val risk: Int?,
    val changeType: Int?,
    val plannedStartDate: String?,
    val plannedEndDate: String?,
    val plannedEffort: String?,
    val subject: String?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val description: String?,
    val departmentName: String?,
    val workspaceId: Long?,
    val customFields: JsonObject?,
    val planningFields: PlanningFieldsApiModel?,
    val attachments: List<AttachmentApiModel>?,
    val cloudFiles: List<CloudAttachmentApiModel>?,
    val assets: List<ChangeTemplateAssetApiModel>?,
)
