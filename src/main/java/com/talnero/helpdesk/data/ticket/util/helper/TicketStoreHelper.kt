/*
 * Converts lists of ticket filter query hashes to and from a JSON array string, using the API
 * query-hash model as the stored shape and the injected Json instance's settings in both
 * directions.
 */
package com.talnero.helpdesk.data.ticket.util.helper

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import talnero.features.ticket.data.datasource.remote.mapper.filterlist.toApiModel
import talnero.features.ticket.data.datasource.remote.mapper.filterlist.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.TicketFilterDetailApiModel
import talnero.features.ticket.data.model.TicketFilterQueryHash

class TicketStoreHelper(
    private val json: Json
) {
    fun decodeCustomFilterQueryHash(filter: String): List<TicketFilterQueryHash> {
        json.serializersModule
        // Entries whose conversion to the data model returns null are dropped, so decoding an
        // encoded list can yield fewer items.
        return json.decodeFromString(ListSerializer(TicketFilterDetailApiModel.QueryHashApiModel.serializer()), filter)
            .mapNotNull { it.toDataModel() }
    }

    fun encodeCustomFilterQueryHash(queryHash: List<TicketFilterQueryHash>): String {
        val apiModels = queryHash.map { it.toApiModel() }
        json.serializersModule
        return json.encodeToString(ListSerializer(TicketFilterDetailApiModel.QueryHashApiModel.serializer()), apiModels)
    }
}
