/*
 * Builds the merge list item view model for a ticket. Ids are turned into text, the display id is
 * prefixed with the localized ticket type, and the creation time is shown as relative time text.
 */
package app.ticket.mapper2

import android.content.Context
import app.formfield.FormFieldMapper
import datetime.toEpochMillis
import talnero.features.ticket.data.model.actions.TicketMerge2
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.TicketMergeItemViewModel

class TicketMergeItemMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context
) : DispatchedMapper<TicketMerge2, TicketMergeItemViewModel>(dispatcher) {

    override suspend fun map(input: TicketMerge2): TicketMergeItemViewModel {
        // For example, a type text "X" and display id 42 give "X-42".
        val humanDisplayId = "${input.ticketType.getDisplayTicketType(context)}-${input.displayId}"
        // A missing creation time leaves createdAt null; otherwise it is converted to epoch millis
        // and then to relative time text.
        val createdAt = input.createdAt?.toEpochMillis()?.let { FormFieldMapper.getRelativeTimeText(it) }
        return TicketMergeItemViewModel().also {
            it.ticketId = input.id.toString()
            it.displayId = input.displayId.toString()
            it.humanDisplayId = humanDisplayId
            it.subject = input.subject
            it.requesterName = input.requesterName
            it.createdAt = createdAt
        }
    }
}
