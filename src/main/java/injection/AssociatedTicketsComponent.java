package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.AssociatedTicketsFragment;

public interface AssociatedTicketsComponent {

    void inject(AssociatedTicketsFragment associatedTicketsFragment);

    /**
     * The only runtime input is the entity id given to create.
     */
    interface Builder {
        AssociatedTicketsComponent create(String entityId);
    }
}
