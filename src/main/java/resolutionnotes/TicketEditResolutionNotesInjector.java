/*
 * An injector contract: a Factory takes TicketEditResolutionNotesArgs and returns an injector
 * whose inject fills a TicketEditResolutionNotesActivity, so the args are fixed for each injector
 * created.
 */
package resolutionnotes;

import com.talnero.helpdesk.v2.ui.ticket.editresolutionnotes.view.activity.TicketEditResolutionNotesActivity;

import ticket.resolution2.TicketEditResolutionNotesArgs;

public interface TicketEditResolutionNotesInjector {

    void inject(TicketEditResolutionNotesActivity activity);

    interface Factory {
        TicketEditResolutionNotesInjector create(TicketEditResolutionNotesArgs args);
    }
}
