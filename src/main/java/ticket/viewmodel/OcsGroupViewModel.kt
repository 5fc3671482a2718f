/*
 * Describes one group's OCS state: id, name, status, last update, on-call flag, notifications and
 * action summary, each possibly null.
 */
package ticket.viewmodel

import com.talnero.helpdesk.domain.ticket.model.v2.OcsStatusInfo

data class OcsGroupViewModel(
    val groupId: String?,
    val groupName: String?,
    val ocsStatusInfo: OcsStatusInfo?,
    val updatedBy: String?,
    val updatedAt: String?,
    val isOnCallGroup: Boolean?,
    val ocsNotificationViewModels: List<Any>?,
    val ocsActionSummary: String?
)
