/*
 * Converts a support portal ticket list API model into its data model. Each nested list is mapped
 * entry by entry, and a null list becomes empty. Tickets and their page metadata go through
 * private mappers in this file, while filters use the ticket library's mapper. Sort types arrive
 * as two-element arrays and departments arrive as a JSON object, and both are reshaped into typed
 * entries.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket

import talnero.features.supportportal.data.datasource.remote.model.ticket.MetaApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.TicketListSupportPortalApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.TicketSupportPortalApiModel
import talnero.features.supportportal.data.model.ticket.Meta
import talnero.features.supportportal.data.model.ticket.TicketListSupportPortal
import talnero.features.supportportal.data.model.ticket.TicketSupportPortal
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortType
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalStatus
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Page metadata stays null when it is absent, unlike the lists, which fall back to empty.
 */
fun TicketListSupportPortalApiModel.toDataModel(): TicketListSupportPortal {
    // Each sort type arrives as a pair [id, name]. Any entry without exactly two elements
    // is skipped, so ["created_at", "Created"] maps and ["x"] is skipped.
    return TicketListSupportPortal(
        tickets = tickets?.map { it.toDataModel() } ?: emptyList(),
        filterList = filterList?.map { filterType -> filterType.toDataModel() } ?: emptyList(),
        meta = meta?.toDataModel(),
        workspaces = workspaces ?: emptyList(),
        sortList = sortList?.map { sortBy ->
            TicketSupportPortalSortBy(id = sortBy.id, name = sortBy.name.orEmpty())
        } ?: emptyList(),
        sortTypeList = sortTypeList?.mapNotNull { sortTypes ->
            if (sortTypes.size != 2) null
            else TicketSupportPortalSortType(id = sortTypes[0], name = sortTypes[1])
        } ?: emptyList(),
        departments = departments?.toTicketSupportPortalDepartmentDataModel() ?: emptyList()
    )
}

/**
 * Missing text becomes an empty string and a missing active flag becomes false. Source and status
 * both map into TicketSupportPortalStatus and stay null when absent.
 */
private fun TicketSupportPortalApiModel.toDataModel(): TicketSupportPortal {
    return TicketSupportPortal(
        subject = subject.orEmpty(),
        active = active ?: false,
        createdAt = createdAt.orEmpty(),
        displayId = displayId,
        humanDisplayId = humanDisplayId.orEmpty(),
        responderId = responderId,
        responderName = responderName,
        source = source?.let { source ->
            TicketSupportPortalStatus(id = source.id, name = source.name.orEmpty())
        },
        status = status?.let { status ->
            TicketSupportPortalStatus(id = status.id, name = status.name.orEmpty())
        }
    )
}

/**
 * Every missing paging field becomes -1, which differs from the service catalog meta defaults of 1
 * and 0. Here -1 marks a value the server did not send.
 */
private fun MetaApiModel.toDataModel(): Meta {
    return Meta(
        currentPage = currentPage ?: -1,
        perPage = perPage ?: -1,
        totalEntries = totalEntries ?: -1,
        totalPages = totalPages ?: -1
    )
}

// Departments arrive as an object of id -> name; entries whose value is not a plain string are skipped.
private fun JsonObject.toTicketSupportPortalDepartmentDataModel(): List<TicketSupportPortalDepartment> {
    // JsonNull is matched before JsonPrimitive because it is itself a primitive. Numbers and
    // booleans are kept as their text, so {"12": 5} gives id 12 and name "5". Each key goes
    // through toLong, so a key that is not numeric throws NumberFormatException.
    return this.jsonObject.entries.mapNotNull { entry ->
        when (val fieldValue = entry.value) {
            is JsonNull -> null
            is JsonPrimitive -> fieldValue.content
            else -> null
        }?.let { value ->
            TicketSupportPortalDepartment(id = entry.key.toLong(), name = value)
        }
    }
}
