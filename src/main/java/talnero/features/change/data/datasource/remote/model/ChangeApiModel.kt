/*
 * Holds one change record in the shape a JSON payload decodes to, using kotlinx.serialization to
 * fill a single flat data class. Scalar values such as ids, flags, coded integers and date strings
 * sit side by side with nested records, which reuse separate API model types. Parts with no fixed
 * shape stay as raw JSON for callers to interpret.
 */
package talnero.features.change.data.datasource.remote.model

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.FSUserApiModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Under default Json settings, a nullable property without a default value is still required, so
 * each key must appear in the payload (null is allowed), or decoding fails. blackoutWindow and
 * customFields keep their contents as untyped JsonElement values, so readers must check keys and
 * value types themselves.
 */
@Serializable
data class ChangeApiModel(
    val isEscalated: Boolean?,
    val businessCalendarId: Long?,
    val slaPolicyId: Long?,
    val trashed: Boolean?,
    val ccEmail: CcEmailApiModel?,
    val emailConfigId: Long?,
    val wfEventId: Long?,
    val planned: Boolean?,
    val projectId: Long?,
    val manualDueBy: Boolean?,
    val importId: Long?,
    val escalationLevel: Int?,
    val approvalType: Int?,
    val assocReleaseId: Long?,
    val groupName: String?,
    val ownerName: String?,
    val assocAssets: List<Long>?,
    val agentId: Long?,
    val groupId: Long?,
    val priority: Int?,
    val impact: Int?,
    val status: Int?,
    val risk: Int?,
    val changeType: Int?,
    val plannedStartDate: String?,
    val plannedEndDate: String?,
    val subject: String?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val description: String?,
    val plannedEffort: String?,
    val descriptionText: String?,
    val id: Long?,
    val requesterId: Long?,
    val approvalStatus: Int?,
    val changeWindowId: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val workspaceId: Long?,
    val attachments: List<AttachmentApiModel>?,
    val blackoutWindow: Map<String, JsonElement>?,
    val maintenanceWindow: MaintenanceWindowApiModel?,
    val tasksDependencyType: Int?,
    val humanDisplayId: String?,
    val impactName: String?,
    val deleted: Boolean?,
    val displayId: Long?,
    val releaseId: Long?,
    val requester: FSUserApiModel?,
    val statusName: String?,
    val priorityName: String?,
    val customFields: JsonObject?,
    val changeId: Long?,
    val sharedAttachmentIds: List<Long>?,
    val summaryStatus: SummaryStatusApiModel?,
    val totalTimeSpent: String?,
    val timerActiveAgents: List<Long>?,
    val stateFlowId: Long?,
    val stateTraversal: List<Int>?,
    val cabMeetingIds: List<Long>?,
    val forceAuthenticated: Boolean?,
    val department: DepartmentApiModel?,
    val stats: StatsApiModel?,
    val cloudFiles: List<CloudFileApiModel>?
)
