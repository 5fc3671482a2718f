/*
 * Holds the values a change template fills in, as one immutable value whose equality, hashing and
 * copy come from the Kotlin data class.
 */
package talnero.features.change.data.model

import kotlinx.serialization.json.JsonObject
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment
import java.time.ZonedDateTime

/**
 * Each single-value field is nullable, so null marks a value the template leaves unset.
 * Attachments, cloud files and assets are non-null lists, so having none is an empty list. Custom
 * fields stay an untyped JsonObject.
 */
data class ChangeTemplateData(
    val agentId: Long?,
    val groupId: Long?,
    val priority: Int?,
    val impact: Int?,
    val status: Int?,
    val risk: Int?,
    val changeType: Int?,
    val plannedStartDate: ZonedDateTime?,
    val plannedEndDate: ZonedDateTime?,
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
    val planningFields: PlanningFields?,
    val attachments: List<Attachment>,
    val cloudFiles: List<CloudAttachment>,
    val assets: List<ChangeTemplateAsset>
)
