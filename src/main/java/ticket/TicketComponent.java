package ticket;

import app.approval.injector.ModuleApprovalSubcomponent;

/**
 * A parent of app.home.component.HomeComponent; the app graph also hands one out per ticket
 * session (a Session).
 */
public interface TicketComponent {
    ModuleApprovalSubcomponent.Factory moduleApprovalComponentFactory();

    /**
     * A ticket session's: it also builds the ticket's resolution-notes tab. Apart from TicketComponent, as
     * HomeComponent's ModuleComponents parent names the generate sheet's factory resolutionNotesComponentFactory().
     */
    interface Session extends TicketComponent {
        TicketResolutionNotesComponent.Factory resolutionNotesComponentFactory();
    }
}
