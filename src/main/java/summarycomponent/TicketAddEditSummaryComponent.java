/*
 * Injector component created per add/edit summary screen from its arguments; inject supplies the
 * dependencies of a TicketAddEditSummaryActivity.
 */
package summarycomponent;

import com.talnero.helpdesk.v2.ui.ticket.summary.addedit.view.activity.TicketAddEditSummaryActivity;

import ticket.summary.AddEditSummaryArgs;

public interface TicketAddEditSummaryComponent {
    public interface Factory {
        TicketAddEditSummaryComponent create(AddEditSummaryArgs addEditSummaryArgs);
    }

    void inject(TicketAddEditSummaryActivity ticketAddEditSummaryActivity);
}
