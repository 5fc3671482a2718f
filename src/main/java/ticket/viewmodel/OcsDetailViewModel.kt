/*
 * Holds an OCS status with its last updater, update time and action infos, all nullable.
 */
package ticket.viewmodel

import com.talnero.helpdesk.domain.ticket.model.v2.OcsStatusInfo

data class OcsDetailViewModel(
    val ocsStatusInfo: OcsStatusInfo?,
    val updatedBy: String?,
    val updatedAt: String?,
    val ocsActionInfos: List<Any>?
)
