/*
 * Turns a side-menu item API model into RHSMenuItem only when its name matches a known type, and
 * returns null otherwise.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.RHSMenuItemApiModel
import talnero.libraries.common.business.data.model.RHSMenuItem
import talnero.libraries.common.business.data.model.RHSMenuItemType
import talnero.libraries.common.business.data.model.RHSMenuItemKt

internal fun RHSMenuItemApiModel.toDataModel(): RHSMenuItem? {
    // The match is exact and case-sensitive. For example, "tasks" gives TASKS, but "Tasks", an
    // unlisted name or null return null before any field is read.
    val menuItemType = this.name.getRHSMenuItemType() ?: return null

    // A missing count becomes 0, and hierarchy is converted only when present. The four ticket
    // counts and associatedModules are copied unchanged.
    return RHSMenuItem(
        count = count ?: 0,
        hierarchy = hierarchy?.let { RHSMenuItemKt.getRelationMenuType(it) },
        childTicketsCount = childTicketsCount,
        archivedChildTicketsCount = archivedChildTicketsCount,
        successorTicketsCount = successorTicketsCount,
        archivedSuccessorTicketsCount = archivedSuccessorTicketsCount,
        name = menuItemType,
        associatedModules = this.associatedModules
    )
}

/**
 * Each listed API name maps to exactly one menu type, and any other value yields null.
 */
private fun String?.getRHSMenuItemType(): RHSMenuItemType? {
    return when (this) {
        "approvals" -> RHSMenuItemType.APPROVALS
        "related_tickets" -> RHSMenuItemType.RELATED_TICKETS
        "alerts" -> RHSMenuItemType.ALERTS
        "assets" -> RHSMenuItemType.ASSETS
        "resolution_notes" -> RHSMenuItemType.RESOLUTION_NOTES
        "notes" -> RHSMenuItemType.NOTES
        "tasks" -> RHSMenuItemType.TASKS
        "associations" -> RHSMenuItemType.ASSOCIATIONS
        else -> null
    }
}
