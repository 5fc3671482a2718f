/*
 * Hands out the factories that create summary and ticket subcomponents from the application-level
 * component.
 */
package app.di5;

import subcomponents.SummaryComponent;
import subcomponents.TicketComponent;

public interface AppComponent {
    SummaryComponent.Factory getSummaryFactory();

    TicketComponent.Factory getTicketFactory();
}
