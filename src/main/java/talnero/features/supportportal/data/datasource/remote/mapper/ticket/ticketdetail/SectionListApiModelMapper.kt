/*
 * Builds one SectionModel per API section, on the dispatcher passed to DispatchedMapper, by
 * joining each section with the full ticket field list. For every picklist id in a section, the
 * ticket fields whose ids appear among that section's fields are attached.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.SectionApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.TicketFieldApiModel
import talnero.features.supportportal.data.model.ticket.detail.SectionFieldModel
import talnero.features.supportportal.data.model.ticket.detail.SectionModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class SectionListApiModelMapper constructor(dispatcher: CoroutineDispatcher) : DispatchedMapper<SectionListApiModelMapper.Input, List<SectionModel>>(dispatcher) {

    /**
     * Both lists are needed together because sections only hold field ids, while the field objects
     * come from ticketFieldApiModels.
     */
    data class Input(val sectionApiModels: List<SectionApiModel>, val ticketFieldApiModels: List<TicketFieldApiModel>)

    override suspend fun map(input: Input): List<SectionModel> {
        /**
         * A missing parentTicketFieldId becomes -1, and null picklistIds gives an empty list. The
         * filter keeps the order of ticketFieldApiModels and includes each field at most once,
         * even if a section repeats an id. For example, section field ids [7,5] with ticket fields
         * [3,5,7] give [5,7] for every picklist id.
         */
        return input.sectionApiModels.map { section ->
            // Each picklist value gets the ticket fields that are part of this section
            SectionModel(section.parentTicketFieldId ?: -1, section.picklistIds?.map { picklistId ->
                SectionFieldModel(picklistId.picklistValueId, input.ticketFieldApiModels.filter { ticketField ->
                    section.sectionFields.any { it.ticketFieldId == ticketField.id }
                })
            } ?: emptyList())
        }
    }

}
