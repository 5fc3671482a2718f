/*
 * Turns a ticket-detail API response into the portal's ticket detail model. A ticket must be
 * present in the response; when it is missing, the redirect flag decides which exception is
 * thrown. The sections, ticket fields and workspace field go to TicketFieldListApiModelMapper. Its
 * form field list is paired with the converted ticket.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.TicketDetailApiModel
import talnero.features.supportportal.data.exception.ticket.GetRequesterDetailException
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class TicketDetailApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketFieldListApiModelMapper: TicketFieldListApiModelMapper
) : DispatchedMapper<TicketDetailApiModelMapper.Input, TicketDetailSupportPortal>(dispatcher) {
    override suspend fun map(input: Input): TicketDetailSupportPortal {
        val ticketDetailApiModel = input.ticketDetailApiModel
        // Only redirect == true selects RedirectToAgentPortal. With no ticket, a null or false
        // redirect throws RequiredDataMissingInApiResponseException, and nothing further is
        // mapped.
        val ticket = ticketDetailApiModel.ticket ?: if (ticketDetailApiModel.redirect == true) {
            throw GetRequesterDetailException.RedirectToAgentPortal
        } else {
            throw RequiredDataMissingInApiResponseException
        }

        // Null lists become empty lists, so the field mapper always receives non-null sections and
        // ticket fields even from a sparse response.
        val ticketFields = ticketDetailApiModel.ticketFields ?: emptyList()
        val sections = ticketDetailApiModel.sections ?: emptyList()
        val formFieldList = ticketFieldListApiModelMapper(
            TicketFieldListApiModelMapper.Input(
                ticket = ticket,
                sections = sections,
                ticketFields = ticketFields,
                workspaceField = ticketDetailApiModel.workspaceField
            )
        )

        return TicketDetailSupportPortal(
            ticketSupportPortal = ticket.toDataModel(),
            formFieldList = formFieldList
        )
    }

    /**
     * Wraps the raw response as the mapper's single input.
     */
    data class Input(
        val ticketDetailApiModel: TicketDetailApiModel
    )
}
