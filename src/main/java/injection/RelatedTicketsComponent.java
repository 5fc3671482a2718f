/*
 * Injects RelatedTicketsFragment; the Builder takes the entity id, the ticket title and the ticket
 * status as a FieldActionProvider.ActionFieldProperty.
 */
package injection;

import app.action.model.FieldActionProvider;

import com.talnero.helpdesk.ui.user.ticket.fragment.RelatedTicketsFragment;

public interface RelatedTicketsComponent {

    void inject(RelatedTicketsFragment relatedTicketsFragment);

    interface Builder {
        RelatedTicketsComponent create(String entityId, String ticketTitle, FieldActionProvider.ActionFieldProperty ticketStatus);
    }
}
