package ticket;

import ticket.notes.TicketResolutionNotesArgs;
import ui.ticket.resolutionnotes.TicketResolutionNotesFragment;

/**
 * The ticket's resolution-notes tab's component; TicketComponent.resolutionNotesComponentFactory() hands out its factory.
 */
public interface TicketResolutionNotesComponent {
    void inject(TicketResolutionNotesFragment fragment);

    interface Factory {
        TicketResolutionNotesComponent create(TicketResolutionNotesArgs args);
    }
}
