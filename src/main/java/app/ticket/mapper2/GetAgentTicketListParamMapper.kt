/*
 * Turns the ticket-list request input into the parameter object for the agent ticket list call.
 * Filter id, sort field, sort direction and page pass through unchanged. The filter query hashes
 * are converted to their API model and serialized to a JSON string with the injected Json
 * instance.
 */
package app.ticket.mapper2

import talnero.features.ticket.data.datasource.remote.mapper.filterlist.toApiModel
import talnero.features.ticket.data.model.TicketFilterQueryHash
import talnero.features.ticket.domain.usecase.list.model.GetAgentTicketListParam
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class GetAgentTicketListParamMapper(
    dispatcher: CoroutineDispatcher,
    private val json: Json,
) : DispatchedMapper<GetAgentTicketListParamMapper.Input, GetAgentTicketListParam>(dispatcher) {

    /**
     * The query hashes are nullable, so a request can carry no filter hashes at all.
     */
    data class Input(
        val filterId: String,
        val orderBy: TicketSortOrderBy,
        val orderType: TicketSortOrderType,
        val queryHash: List<TicketFilterQueryHash>?,
        val page: Int,
    )

    override suspend fun map(input: Input): GetAgentTicketListParam {
        return mapToParam(input)
    }

    protected suspend fun mapToParam(input: Input): GetAgentTicketListParam {
        // A null queryHash gives a null string, but an empty list is still encoded, as "[]";
        // arguments are positional and must follow the order the param constructor expects.
        return GetAgentTicketListParam(
            input.filterId,
            input.orderBy,
            input.orderType,
            input.queryHash?.map { it.toApiModel() }?.let { json.encodeToString(it) },
            input.page,
        )
    }
}
