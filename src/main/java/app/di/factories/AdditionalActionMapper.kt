/*
 * Maps error ids, one by one and in order, to AdditionalAction entries that tell the agent what
 * must be done before a ticket can be closed. Each known id gets a fixed label and a localized
 * message, and the output list always has the same length as the input.
 */
package app.di.factories

import android.content.Context
import language.FsPirateLanguage
import com.talnero.helpdesk.R
import talnero.libraries.common.business.data.model.AdditionalAction
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AdditionalActionMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val fsPrivateLanguage: FsPirateLanguage
) : DispatchedMapper<AdditionalActionMapper.Input, List<AdditionalAction>>(dispatcher) {
    data class Input(val errorIds: List<String>)

    override suspend fun map(input: Input): List<AdditionalAction> {
        return input.errorIds.map { errorId -> toAdditionalAction(errorId) }
    }

    private fun toAdditionalAction(errorId: String): AdditionalAction {
        // The three child-ticket ids share one action. Text for the tasks case comes from context,
        // while the other two use fsPrivateLanguage. Any unknown id gets a default-constructed
        // AdditionalAction rather than being dropped.
        return when (errorId) {
            "check_ticket_incompleted_tasks" -> AdditionalAction(
                "Tasks",
                null,
                context.getString(R.string.ticketdetail_complete_mandatory_tasks_message)
            )

            "check_ticket_time_tracker" -> AdditionalAction(
                "Add Time",
                null,
                fsPrivateLanguage.getString(R.string.track_time_to_close_ticket_message)
            )

            "check_child_tickets_closed", "check_child_tickets_closed_or_resolved", "check_child_tickets_resolved" -> AdditionalAction(
                "Child Tickets",
                null,
                fsPrivateLanguage.getString(R.string.close_child_tickets_to_close_ticket_message)
            )

            else -> AdditionalAction()
        }
    }
}
