/*
 * Sealed set of one-shot events that the ticket form sends to its screen, such as dismissing,
 * focusing a field, inserting text or navigating. Because the set is closed, a when over it can be
 * exhaustive.
 */
package app.ticket.common

import app.args.UserItem
import talnero.features.ticket.domain.model.ValidationErrorField
import qf.TicketEditArgs

sealed interface TicketFormEffect {
    object Dismiss : TicketFormEffect
    /**
     * ticketStatus is nullable, so a ticket without a status can still open the suggester.
     */
    data class ShowFreddyResponseSuggester(
        val workspaceId: String,
        val isValidTicket: Boolean,
        val ticketStatus: Int?,
        val sourceScreen: ComposeScreen
    ) : TicketFormEffect
    data class CollapseQuotedText(val shouldCollapse: Boolean) : TicketFormEffect
    data class ShowCloseTicketBRErrorDialog(val errorMsg: String) : TicketFormEffect
    data class SetFocusToField(val field: ValidationErrorField) : TicketFormEffect
    data class InsertContentAtUserSelection(val contentToAppend: String) : TicketFormEffect
    data class SendResultAndFinishScreen(val isSuccess: Boolean) : TicketFormEffect
    data class NavigateToTicketEditPropertiesScreen(val args: TicketEditArgs) : TicketFormEffect

    /**
     * The TO, CC and BCC lists each have their own effect, so the screen knows which recipient
     * field to fill.
     */
    data class ShowUsersForTOField(val users: List<UserItem>) : TicketFormEffect

    data class ShowUsersForCCField(val users: List<UserItem>) : TicketFormEffect

    data class ShowUsersForBCCField(val users: List<UserItem>) : TicketFormEffect
    object Reset : TicketFormEffect
}
