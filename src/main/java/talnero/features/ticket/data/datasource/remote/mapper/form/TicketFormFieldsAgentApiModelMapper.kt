/*
 * Sorts agent form fields from the API response into section-bound custom fields and default
 * fields. Both groups then go to TicketFormFieldAgentUtils, which builds the final list of agent
 * form fields. Input carries the raw field list and the workspace id used for filtering.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form

import talnero.features.ticket.data.datasource.remote.mapper.form.helper.TicketFormFieldAgentUtils
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldAgentApiModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldListAgentApiModel
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.core.ui.mapper.DispatchedMapper

import kotlinx.coroutines.CoroutineDispatcher

class TicketFormFieldsAgentApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketFormFieldAgentUtils: TicketFormFieldAgentUtils
) : DispatchedMapper<TicketFormFieldsAgentApiModelMapper.Input, List<TicketAgentFormField>>(dispatcher) {
    override suspend fun map(data: Input): List<TicketAgentFormField> {
        val defaultFields: MutableList<TicketFormFieldAgentApiModel> = ArrayList()
        // Keeps insertion order and is keyed by field id, so a repeated id replaces the earlier
        // field but keeps its first position.
        val customFields: MutableMap<Long, TicketFormFieldAgentApiModel> = LinkedHashMap()
        val formFields = data.ticketFormFieldListAgentApiModel.ticketFields
        formFields?.forEach { ticketField ->
            // In workspace 1 only fields of that same workspace are kept
            if (ticketField?.id != null && !(data.workspaceId == 1L && ticketField.workspaceId != data.workspaceId)) {
                // A null belongsToSection counts as false, so such fields land in the default
                // list, where duplicates are kept.
                if (ticketField.belongsToSection == true) {
                    customFields[ticketField.id!!] = ticketField
                } else {
                    defaultFields.add(ticketField)
                }
            }
        }
        return ticketFormFieldAgentUtils.getTicketAgentFormFieldList(customFields, defaultFields)
    }

    data class Input(
        val ticketFormFieldListAgentApiModel: TicketFormFieldListAgentApiModel,
        val workspaceId: Long?
    )
}
