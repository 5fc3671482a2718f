package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.AssociatedTicketsFragment;

public interface AssociatedTicketsComponent {

    void inject(AssociatedTicketsFragment associatedTicketsFragment);

    /**
     * The only runtime input is the entity id given to build.
     */
    interface Builder {
        AssociatedTicketsComponent build(String entityId);
    }
}
