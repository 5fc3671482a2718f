/*
 * Turns a ticket id, an optional status, the ticket's form fields before and after editing, and
 * the composer's ResponseUIData into the parameter object for AddNoteUseCase. The single map call
 * copies the id, status and properties straight across, and derives recipients, attachments and
 * visibility from the UI data, using ResponseArgsMapper for both attachment conversions.
 */
package app.di.factories

import app.ticket.common.ResponseUIData
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import app.ticket.common.isPrivate
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.domain.usecase.conversation.AddNoteUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AddNoteParamMapper(
    dispatcher: CoroutineDispatcher,
    private val responsePresentationUtil: ResponseArgsMapper
) : DispatchedMapper<AddNoteParamMapper.Input, AddNoteUseCase.AddNoteUseCaseParam>(dispatcher) {
    data class Input(
        val ticketId: Long,
        val statusId: String?,
        val initialTicketProperties: List<TicketAgentFormField>,
        val updatedTicketProperties: List<FormFieldDomainModel>?,
        val uiData: ResponseUIData
    )

    /**
     * A missing toField or toUsers list gives no recipients, and a missing noteType makes the note
     * non-private. The same attachment list is converted twice, once to models and once to ids.
     */
    override suspend fun map(input: Input): AddNoteUseCase.AddNoteUseCaseParam {
        return AddNoteUseCase.AddNoteUseCaseParam(
            input.ticketId,
            input.uiData.body,
            input.uiData.toField?.toUsers?.map { it.email } ?: emptyList(),
            responsePresentationUtil.toAttachmentModels(input.uiData.attachments),
            responsePresentationUtil.extractAttachmentIds(input.uiData.attachments),
            `private` = input.uiData.noteType?.isPrivate() ?: false,
            statusId = input.statusId,
            initialTicketProperties = input.initialTicketProperties,
            updatedTicketProperties = input.updatedTicketProperties
        )
    }
}
