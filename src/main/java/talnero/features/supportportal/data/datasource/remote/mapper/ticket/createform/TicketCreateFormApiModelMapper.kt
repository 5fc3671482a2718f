/*
 * Builds a TicketCreateFormSupportPortal from a raw create-form API model by defaulting missing
 * lists to empty, handing sections, ticket fields and the workspace field to
 * TicketFieldListApiModelMapper, and converting CI fields with the list extension. The class is a
 * DispatchedMapper built on the injected dispatcher.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.createform

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.TicketFieldListApiModelMapper
import talnero.features.supportportal.data.datasource.remote.model.ticket.createform.TicketCreateFormApiModel
import talnero.features.supportportal.data.model.ticket.createform.TicketCreateFormSupportPortal
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class TicketCreateFormApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketFieldListApiModelMapper: TicketFieldListApiModelMapper
) : DispatchedMapper<TicketCreateFormApiModelMapper.Input, TicketCreateFormSupportPortal>(dispatcher) {

    override suspend fun map(input: Input): TicketCreateFormSupportPortal {
        val model = input.ticketCreateFormApiModel
        // Null lists become empty so that neither the field-list mapper nor toDataModel receives
        // null, while workspaceField is passed on unchanged and may be null.
        val ticketFieldsApiModels = model.ticketFields ?: emptyList()
        val sections = model.sections ?: emptyList()
        val workspaceField = model.workspaceField

        // The field-list input's first argument is always null here, and the other three arguments
        // are positional.
        return TicketCreateFormSupportPortal(
            formFieldList = ticketFieldListApiModelMapper.invoke(
                TicketFieldListApiModelMapper.Input(
                    null,
                    sections,
                    ticketFieldsApiModels,
                    workspaceField
                )
            ),
            ciFieldsModel = (model.ciFields ?: emptyList()).toDataModel()
        )
    }

    /**
     * Wraps the single API model this mapper consumes.
     */
    data class Input(val ticketCreateFormApiModel: TicketCreateFormApiModel)
}
