/*
 * Turns a pair of OCS group responses and an agents-groups relation model into two lists of group
 * view models, deferred inside a Single so the work and any failure surface on subscription. For
 * each group it counts actioned notifications and, in the same pass, rewrites each notification's
 * status name and updatedAt in place, so the view model receives the already relabeled
 * notifications. Groups whose responderGroup is not true go to the first list, all others to the
 * second.
 */
package app.ticket.mapper

import io.reactivex.Single
import android.content.Context
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.v2.OcsGroupResponse
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotification
import ticket.content.ExecutionStatus
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import app.presenter.Converter
import app.remoteconfig.DateParser
import ticket.viewmodel.OcsGroupViewModel
import ticket.viewmodel.OcsGroupsViewModel

internal class GroupNotificationsMapper(
    private val context: Context,
    private val use24Hour: Boolean
) : Converter<Pair<*, *>, OcsGroupsViewModel> {

    override fun convert(input: Pair<*, *>?): Single<OcsGroupsViewModel> {
        return Single.fromCallable { mapInput(input) }
    }

    private fun mapInput(input: Pair<*, *>?): OcsGroupsViewModel {
        // The casts are unchecked: first must be a List of OcsGroupResponse and second an
        // AgentsGroupsRelationModel, and a wrong type or a null input throws inside the callable
        // and reaches the Single as an error.
        val groups = input!!.first as List<OcsGroupResponse>
        val relationModel = input.second as AgentsGroupsRelationModel
        val responderOptions = ArrayList<OcsGroupViewModel>()
        val optionsList = ArrayList<OcsGroupViewModel>()

        for (group in groups) {
            // Example: notifications with statuses ACKNOWLEDGED and STARTED, plus one with no
            // status info, give a count of 1 against a size of 3 for the formatCount string.
            val count = if (!group.notifications.isNullOrEmpty()) countAndUpdate(group.notifications, 0) else 0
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
            if (group.responderGroup != true) {
                responderOptions.add(ocsViewModel)
            } else {
                optionsList.add(ocsViewModel)
            }
        }

        return OcsGroupsViewModel(responderOptions, optionsList)
    }

    private fun statusLabel(statusId: String?): String? = when (statusId) {
        ExecutionStatus.STARTED.statusId -> context.getString(R.string.mobility_ocs_status_in_progress)
        ExecutionStatus.ACKNOWLEDGED.statusId -> context.getString(R.string.mobility_ocs_status_acknowledged)
        ExecutionStatus.ESCALATED.statusId -> context.getString(R.string.mobility_ocs_status_escalated)
        else -> null
    }

    private fun formatUpdatedAt(notification: OcsNotification): String? =
        if (use24Hour) DateParser.format(DateParser.parse(notification.updatedAt, "HH:mm, d MMM yyyy"), "HH:mm, d MMM yyyy")
        else DateParser.format(DateParser.parse(notification.updatedAt, "hh:mm a, d MMM yyyy"), "hh:mm a, d MMM yyyy")

    // Statuses that count towards the actioned total
    private fun isActioned(statusId: String?): Boolean =
        statusId == ExecutionStatus.ACKNOWLEDGED.statusId ||
            statusId == ExecutionStatus.RESOLVED.statusId ||
            statusId == ExecutionStatus.ESCALATED.statusId

    /**
     * Starts from count and adds one per notification whose status isActioned. Notifications
     * without ocsStatusInfo are skipped untouched, while the rest get a localized status name
     * where statusLabel has one and an updatedAt reparsed and reformatted with the 24-hour or
     * 12-hour pattern.
     */
    private fun countAndUpdate(notifications: List<OcsNotification>, count: Int): Int =
        notifications.fold(count) { acc, notification ->
            notification.ocsStatusInfo?.let {
                val newCount = if (isActioned(it.id)) acc + 1 else acc
                statusLabel(it.id)?.let { label -> it.name = label }
                notification.updatedAt = formatUpdatedAt(notification)
                newCount
            } ?: acc
        }
}
