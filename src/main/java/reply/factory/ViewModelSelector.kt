/*
 * Picks the view model for a ticket draft by its subtype. It calls get() on only the one provider
 * that matches the draft and casts the result to ResponseViewModel.
 */
package reply.factory

import androidx.lifecycle.ViewModel
import app.response.presentation.ResponseViewModel
import app.ticket.common.TicketDraft
import javax.inject.Provider

object ViewModelSelector {

    fun provideViewModel(
        args: TicketDraft,
        replyViewModel: Provider<*>,
        supportReplyViewModel: Provider<*>,
        forwardViewModel: Provider<*>,
        addNoteViewModel: Provider<*>,
        editNoteViewModel: Provider<*>
    ): ViewModel =
        when (args) {
            is TicketDraft.ReplyDraft -> {
                // Each cast throws ClassCastException if the provider returns another type.
                // Because the when is used as a ViewModel expression, it must cover every
                // TicketDraft subtype, so a new subtype needs a branch here.
                replyViewModel.get() as ResponseViewModel
            }
            is TicketDraft.ForwardDraft -> {
                forwardViewModel.get() as ResponseViewModel
            }
            is TicketDraft.PropertiesDraft -> {
                supportReplyViewModel.get() as ResponseViewModel
            }
            is TicketDraft.NewTicketDraft -> {
                addNoteViewModel.get() as ResponseViewModel
            }
            is TicketDraft.NoteDraft -> {
                editNoteViewModel.get() as ResponseViewModel
            }
        }
}
