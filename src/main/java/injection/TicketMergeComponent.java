/*
 * Injects TicketMergeActivity, built from a typed List of TicketMerge2 entries passed to create.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivity;

import java.util.List;

import talnero.features.ticket.data.model.actions.TicketMerge2;

public interface TicketMergeComponent {

    void inject(TicketMergeActivity ticketMergeActivity);

    interface Builder {
        TicketMergeComponent create(List<TicketMerge2> tickets);
    }
}
