/*
 * Converts the nullable API models of a change into data models. The change mapper copies fields
 * one by one and hands nested objects to the smaller mappers below. A missing key drops a record:
 * the change, department, maintenance window and cloud file mappers return null without an id, and
 * the stats mapper does so without a changeId. Many absent lists become empty lists and absent
 * flags become false, so callers meet fewer nulls.
 */
package talnero.features.change.data.datasource.remote.mapper

import talnero.features.change.data.datasource.remote.model.CcEmailApiModel
import talnero.features.change.data.datasource.remote.model.ChangeApiModel
import talnero.features.change.data.datasource.remote.model.CloudFileApiModel
import talnero.features.change.data.datasource.remote.model.DepartmentApiModel
import talnero.features.change.data.datasource.remote.model.MaintenanceWindowApiModel
import talnero.features.change.data.datasource.remote.model.StatsApiModel
import talnero.features.change.data.datasource.remote.model.SummaryStatusApiModel
import talnero.features.change.data.model.CcEmail
import talnero.features.change.data.model.ChangeDetail
import talnero.features.change.data.model.CloudFile
import talnero.features.change.data.model.Department
import talnero.features.change.data.model.MaintenanceWindow
import talnero.features.change.data.model.Stats
import talnero.features.change.data.model.SummaryStatus
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel
import kotlinx.serialization.json.JsonObject

/**
 * Returns null when the payload has no id, so the caller gets no ChangeDetail at all rather than
 * one without a key. Collections are normalised unevenly: assocAssets, sharedAttachmentIds,
 * timerActiveAgents, stateTraversal and cabMeetingIds become empty when absent. Attachments stay
 * null when absent but lose any entry whose mapping yields null. cloudFiles becomes an empty list
 * in both cases, and a missing customFields becomes an empty JsonObject.
 */
internal fun ChangeApiModel.toDataModel(): ChangeDetail? = id?.let {
    ChangeDetail(
        isEscalated = isEscalated,
        businessCalendarId = businessCalendarId,
        slaPolicyId = slaPolicyId,
        trashed = trashed,
        ccEmail = ccEmail?.toDataModel(),
        emailConfigId = emailConfigId,
        wfEventId = wfEventId,
        planned = planned,
        projectId = projectId,
        manualDueBy = manualDueBy,
        importId = importId,
        escalationLevel = escalationLevel,
        approvalType = approvalType,
        assocReleaseId = assocReleaseId,
        groupName = groupName,
        ownerName = ownerName,
        assocAssets = assocAssets.orEmpty(),
        agentId = agentId,
        groupId = groupId,
        priority = priority,
        impact = impact,
        status = status,
        risk = risk,
        changeType = changeType,
        plannedStartDate = plannedStartDate,
        plannedEndDate = plannedEndDate,
        subject = subject,
        departmentId = departmentId,
        category = category,
        subCategory = subCategory,
        itemCategory = itemCategory,
        description = description,
        plannedEffort = plannedEffort,
        descriptionText = descriptionText,
        id = id,
        requesterId = requesterId,
        approvalStatus = approvalStatus,
        changeWindowId = changeWindowId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        workspaceId = workspaceId,
        attachments = attachments?.mapNotNull { it.toDataModel() },
        maintenanceWindow = maintenanceWindow?.toDataModel(),
        blackoutWindow = blackoutWindow,
        tasksDependencyType = tasksDependencyType,
        humanDisplayId = humanDisplayId,
        impactName = impactName,
        deleted = deleted,
        displayId = displayId,
        releaseId = releaseId,
        requester = requester?.toDataModel(),
        statusName = statusName,
        priorityName = priorityName,
        customFields = customFields ?: JsonObject(emptyMap()),
        changeId = changeId,
        sharedAttachmentIds = sharedAttachmentIds.orEmpty(),
        summaryStatus = summaryStatus?.toDataModel(),
        totalTimeSpent = totalTimeSpent,
        timerActiveAgents = timerActiveAgents.orEmpty(),
        stateFlowId = stateFlowId,
        stateTraversal = stateTraversal.orEmpty(),
        cabMeetingIds = cabMeetingIds.orEmpty(),
        forceAuthenticated = forceAuthenticated,
        department = department?.toDataModel(),
        stats = stats?.toDataModel(),
        cloudFiles = cloudFiles?.mapNotNull { it.toDataModel() } ?: emptyList(),
    )
}

/**
 * Always yields a CcEmail, turning each absent address list into an empty one.
 */
internal fun CcEmailApiModel.toDataModel(): CcEmail = CcEmail(
    ccEmails = ccEmails.orEmpty(),
    fwdEmails = fwdEmails.orEmpty(),
    approversEmails = approversEmails.orEmpty(),
)

internal fun SummaryStatusApiModel.toDataModel(): SummaryStatus = SummaryStatus(
    id = id,
    name = name,
)

/**
 * Returns null when id is missing; every other field, customFields and domainNames included, is
 * copied as it comes.
 */
internal fun DepartmentApiModel.toDataModel(): Department? = id?.let { safeId ->
    Department(
        id = safeId,
        name = name,
        createdAt = createdAt,
        updatedAt = updatedAt,
        headName = headName,
        primeUserId = primeUserId,
        primeUserName = primeUserName,
        description = description,
        headUserId = headUserId,
        customFields = customFields,
        domainNames = domainNames
    )
}

/**
 * Keeps only changeId and returns null without it.
 */
internal fun StatsApiModel.toDataModel(): Stats? = changeId?.let { safeChangeId ->
    Stats(changeId = safeChangeId)
}

/**
 * Returns null without an id; otherwise a missing name becomes an empty string, and missing locked
 * or showWindow flags become false.
 */
internal fun MaintenanceWindowApiModel.toDataModel(): MaintenanceWindow? = id?.let { safeId ->
    MaintenanceWindow(
        id = safeId,
        name = name.orEmpty(),
        startTime = startTime,
        endTime = endTime,
        locked = locked ?: false,
        showWindow = showWindow ?: false
    )
}

/**
 * Returns null without an id, which lets the change mapper's mapNotNull drop such files; name, url
 * and size pass through unchanged.
 */
internal fun CloudFileApiModel.toDataModel(): CloudFile? = id?.let { safeId ->
    CloudFile(
        id = safeId,
        name = name,
        url = url,
        size = size,
    )
}
