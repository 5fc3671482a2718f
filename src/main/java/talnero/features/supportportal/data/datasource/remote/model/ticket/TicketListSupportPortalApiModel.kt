/*
 * Kotlinx-serializable ticket list response for the support portal, carrying tickets, filters,
 * sort options, metadata, workspace IDs and untyped department JSON.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.json.JsonObject
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketFilterApiModel
import kotlinx.serialization.Serializable

/**
 * Each property is nullable with no default, so each key accepts a JSON null, and departments
 * stays a raw JsonObject.
 */
@Serializable
data class TicketListSupportPortalApiModel(
    val tickets: List<TicketSupportPortalApiModel>?,
    val filterList: List<TicketFilterApiModel>?,
    val meta: MetaApiModel?,
    val workspaces: List<Long>?,
    val sortList: List<TicketSupportPortalSortTypeApiModel>?,
    val sortTypeList: List<List<String>>?,
    val departments: JsonObject?
)
