package ticket;

import app.approval.injector.ModuleApprovalSubcomponent;

/**
 * A parent of app.home.component.HomeComponent; the app graph also hands one out per ticket
 * session.
 */
public interface TicketComponent {
    ModuleApprovalSubcomponent.Factory moduleApprovalComponentFactory();
}
