/*
 * Injects TicketMergeConfirmationActivity. create takes one TicketMergeItemViewModel passed as the
 * target ticket, plus a list of TicketMergeItemViewModel entries.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeConfirmationActivity;

import java.util.List;

import ticket.viewmodel.TicketMergeItemViewModel;

public interface TicketMergeConfirmationComponent {

    void inject(TicketMergeConfirmationActivity ticketMergeConfirmationActivity);

    interface Builder {
        TicketMergeConfirmationComponent create(TicketMergeItemViewModel targetTicketCreated, List<TicketMergeItemViewModel> TicketMergeItemViewModels);
    }
}
