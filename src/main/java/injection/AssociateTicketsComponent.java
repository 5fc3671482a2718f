/*
 * Injects AssociateTicketsFragment. The Builder's create takes an entity id and a
 * TicketDomainConstants.AssociateTicketToChangeType value as its two inputs.
 */
package injection;

import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;
import com.talnero.helpdesk.ui.user.ticket.fragment.AssociateTicketsFragment;

public interface AssociateTicketsComponent {

    void inject(AssociateTicketsFragment associateTicketsFragment);

    interface Builder {
        AssociateTicketsComponent create(String entityId, TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType);
    }
}
