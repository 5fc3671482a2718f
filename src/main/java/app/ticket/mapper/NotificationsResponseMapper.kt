/*
 * Maps a pair of an OCS notifications response and an agents-groups relation model into an
 * OcsGroupsViewModel, computed lazily inside a Single. Each group notification block becomes one
 * group view model with an actioned count. The agent's own notifications, when present, are
 * appended as one extra entry at the end of the second list. countAndUpdate both counts and
 * mutates the notifications in place, choosing labels and date formats by whether the list belongs
 * to the agent.
 */
package app.ticket.mapper

import io.reactivex.Single
import android.content.Context
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotification
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotificationsResponse
import ticket.content.ExecutionStatus
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import app.presenter.Converter
import app.remoteconfig.DateParser
import ticket.viewmodel.OcsGroupViewModel
import ticket.viewmodel.OcsGroupsViewModel

internal class NotificationsResponseMapper(
    private val context: Context,
    private val use24Hour: Boolean
) : Converter<Pair<*, *>, OcsGroupsViewModel> {

    override fun convert(input: Pair<*, *>?): Single<OcsGroupsViewModel> {
        return Single.fromCallable { mapInput(input) }
    }

    private fun mapInput(input: Pair<*, *>?): OcsGroupsViewModel {
        // Unchecked casts: first must be an OcsNotificationsResponse and second an
        // AgentsGroupsRelationModel; otherwise the callable throws and the Single emits an error.
        val response = input!!.first as OcsNotificationsResponse
        val relationModel = input.second as AgentsGroupsRelationModel
        val responderGroups = ArrayList<OcsGroupViewModel>()
        val nonResponderItems = ArrayList<OcsGroupViewModel>()

        (response.groupNotifications ?: emptyList()).forEach { group ->
            val count = if (!group.notifications.isNullOrEmpty()) countAndUpdate(group.notifications, 0, false) else 0
            val ocsViewModel = OcsGroupViewModel(
                group.groupId,
                relationModel.groupsMap[group.groupId?.toLongOrNull()]?.name,
                group.ocsStatusInfo,
                group.updatedBy,
                group.updatedAt,
                group.responderGroup != true,
                group.notifications,
                String.format(context.getString(R.string.formatCount), count, group.notifications!!.size)
            )
            // Groups whose responderGroup is null or false land in responderGroups; only an
            // explicit true goes to nonResponderItems.
            if (group.responderGroup != true) {
                responderGroups.add(ocsViewModel)
            } else {
                nonResponderItems.add(ocsViewModel)
            }
        }

        // Runs after the group loop, so the agent entry always follows every group entry. It has
        // an empty groupId, a localized title and no status, updater or time, and it counts
        // actioned agent notifications against the size of the full list.
        if (!response.agentNotifications.isNullOrEmpty()) {
            val count = countAndUpdate(response.agentNotifications, 0, true)
            nonResponderItems.add(
                OcsGroupViewModel(
                    "",
                    context.getString(R.string.mobility_ocs_executions_for_you),
                    null,
                    null,
                    null,
                    false,
                    response.agentNotifications,
                    String.format(context.getString(R.string.formatCount), count, response.agentNotifications.size)
                )
            )
        }

        return OcsGroupsViewModel(responderGroups, nonResponderItems)
    }

    private fun statusLabel(statusId: String?): String? = when (statusId) {
        ExecutionStatus.STARTED.statusId -> context.getString(R.string.mobility_ocs_status_in_progress)
        ExecutionStatus.ACKNOWLEDGED.statusId -> context.getString(R.string.mobility_ocs_status_acknowledged)
        ExecutionStatus.ESCALATED.statusId -> context.getString(R.string.mobility_ocs_status_escalated)
        ExecutionStatus.COMPLETED.statusId -> context.getString(R.string.mobility_ocs_status_in_progress)
        else -> null
    }

    /**
     * Used only for agent notifications. A non-null acknowledgedAt yields the acknowledged label
     * whatever the status id says, so a STARTED notification that has already been acknowledged
     * shows as acknowledged; otherwise it falls back to the same id mapping as statusLabel.
     */
    private fun notificationStatusLabel(notification: OcsNotification): String? = when {
        notification.acknowledgedAt != null -> context.getString(R.string.mobility_ocs_status_acknowledged)
        else -> when (notification.ocsStatusInfo?.id) {
            ExecutionStatus.STARTED.statusId -> context.getString(R.string.mobility_ocs_status_in_progress)
            ExecutionStatus.ACKNOWLEDGED.statusId -> context.getString(R.string.mobility_ocs_status_acknowledged)
            ExecutionStatus.ESCALATED.statusId -> context.getString(R.string.mobility_ocs_status_escalated)
            ExecutionStatus.COMPLETED.statusId -> context.getString(R.string.mobility_ocs_status_in_progress)
            else -> null
        }
    }

    /**
     * Agent notifications are read as a yyyy-MM-dd date and shown as day, short month and year,
     * with no time part.
     */
    private fun formatDate(notification: OcsNotification): String? =
        DateParser.format(DateParser.parse(notification.updatedAt, "yyyy-MM-dd"), "dd MMM yyyy")

    private fun formatTime(notification: OcsNotification): String? =
        if (use24Hour) DateParser.format(DateParser.parse(notification.updatedAt, "HH:mm, d MMM yyyy"), "HH:mm, d MMM yyyy")
        else DateParser.format(DateParser.parse(notification.updatedAt, "hh:mm a, d MMM yyyy"), "hh:mm a, d MMM yyyy")

    // Statuses that count towards the actioned total
    private fun isActioned(statusId: String?): Boolean =
        statusId == ExecutionStatus.ACKNOWLEDGED.statusId ||
            statusId == ExecutionStatus.RESOLVED.statusId ||
            statusId == ExecutionStatus.ESCALATED.statusId

    /**
     * Adds one per notification whose status id isActioned, so STARTED and COMPLETED never count;
     * notifications lacking ocsStatusInfo keep the accumulator and are left unchanged. isForAgent
     * picks notificationStatusLabel and formatDate over statusLabel and formatTime, and a null
     * label leaves the existing name as is.
     */
    private fun countAndUpdate(notifications: List<OcsNotification>, count: Int, isForAgent: Boolean): Int =
        notifications.fold(count) { acc, notification ->
            notification.ocsStatusInfo?.let {
                val newCount = if (isActioned(it.id)) acc + 1 else acc
                val label = if (isForAgent) notificationStatusLabel(notification) else statusLabel(it.id)
                label?.let { l -> it.name = l }
                notification.updatedAt = if (isForAgent) formatDate(notification) else formatTime(notification)
                newCount
            } ?: acc
        }
}
