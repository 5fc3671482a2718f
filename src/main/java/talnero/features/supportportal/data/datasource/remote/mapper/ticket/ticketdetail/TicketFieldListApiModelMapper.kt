/*
 * Builds the ordered form field list for a ticket detail. SectionListApiModelMapper maps the
 * sections first. Ticket fields that no section refers to become default fields. The result starts
 * with the workspace field, when the response has one and its mapper returns non-null. The default
 * fields follow, built by TicketFieldUtils from the ticket's custom field values, its category
 * selection and the mapped sections. The mapped sections are not returned themselves; they only
 * feed that last step.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.model.DefaultCategoryField
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.SectionApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.TicketApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.TicketFieldApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.WorkspaceFieldApiModel
import talnero.features.supportportal.data.model.ticket.detail.SectionModel
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class TicketFieldListApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketFieldUtils: TicketFieldUtils,
    private val sectionListApiModelMapper: SectionListApiModelMapper,
    private val workspaceFieldApiModelMapper: WorkspaceFieldApiModelMapper

) : DispatchedMapper<TicketFieldListApiModelMapper.Input, List<TicketFormField>>(dispatcher) {
    override suspend fun map(input: Input): List<TicketFormField> {
        val sectionFormFieldList = sectionListApiModelMapper(
            input = SectionListApiModelMapper.Input(
                sectionApiModels = input.sections,
                ticketFieldApiModels = input.ticketFields
            )
        )

        // Ticket fields that are not placed in any section
        val sectionFieldIdList = input.sections.flatMap { it.sectionFields }
        // Fields are matched by ticketFieldId against id. For example, sections listing fields 3
        // and 5, with ticket fields 3, 5 and 7, leave only 7 as a default field. Each check scans
        // every section field, so the cost grows with both list sizes.
        val defaultTicketFields = input.ticketFields.filter { ticketField ->
            sectionFieldIdList.none { it.ticketFieldId == ticketField.id }
        }
        val newSectionFields = mutableListOf<TicketFormField>()
        // A null workspaceField skips this block. A null ticket or currentContext passes a null
        // workspace model. A null result from the mapper adds nothing.
        input.workspaceField?.let {
            workspaceFieldApiModelMapper(
                WorkspaceFieldApiModelMapper.Input(
                    workspaceApiModel = input.ticket?.currentContext?.workspace,
                    workspaceFieldApiModel = it
                )
            )?.let(newSectionFields::add)
        }
        // Default fields are appended after the workspace field, so the workspace field, when
        // present, stays first.
        newSectionFields.addAll(
            getDefaultTicketFormFields(
                ticket = input.ticket,
                defaultTicketFields = defaultTicketFields,
                sectionFormFieldList = sectionFormFieldList
            )
        )
        // Returns a read-only copy of the builder list.
        return newSectionFields.toList()
    }

    /**
     * The ticket may be null here. In that case, the field values and all three categories are
     * passed on as null.
     */
    private suspend fun getDefaultTicketFormFields(
        ticket: TicketApiModel?,
        defaultTicketFields: List<TicketFieldApiModel>,
        sectionFormFieldList: List<SectionModel>
    ): List<TicketFormField> {
        val defaultCategoryField = getDefaultCategoryField(ticket)
        return ticketFieldUtils.createTicketFormFieldList(
            models = defaultTicketFields,
            fieldValues = ticket?.customField,
            categorySelection = defaultCategoryField,
            sections = sectionFormFieldList
        )
    }

    /**
     * The three category levels are copied unchanged. A null ticket gives a selection whose values
     * are all null.
     */
    private fun getDefaultCategoryField(ticket: TicketApiModel?): DefaultCategoryField = DefaultCategoryField(
        category = ticket?.category,
        subCategory = ticket?.subCategory,
        itemCategory = ticket?.itemCategory
    )

    /**
     * ticket is nullable here, though TicketDetailApiModelMapper only calls with a non-null
     * ticket.
     */
    data class Input(
        val ticket: TicketApiModel?,
        val sections: List<SectionApiModel>,
        val ticketFields: List<TicketFieldApiModel>,
        val workspaceField: WorkspaceFieldApiModel?
    )
}
