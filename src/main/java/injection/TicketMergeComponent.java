package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivity;

import java.util.List;

import ticket.viewmodel.TicketMergeItemViewModel;

public interface TicketMergeComponent {

    void inject(TicketMergeActivity ticketMergeActivity);

    /**
     * The merge candidates are supplied once, as a typed list, at creation.
     */
    interface Builder {
        TicketMergeComponent create(List<TicketMergeItemViewModel> tickets);
    }
}
