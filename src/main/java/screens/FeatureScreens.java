/*
 * Exposes three component factories, one from each screen getter, using the factory types named in
 * the signatures.
 */
package screens;

import resolutionnotes.TicketEditResolutionNotesInjector;
import scenario.ScenarioComponent;
import summarycomponent.TicketAddEditSummaryComponent;

public interface FeatureScreens {
    TicketEditResolutionNotesInjector.Factory getTicketScreen();

    ScenarioComponent.Factory getProfileScreen();

    TicketAddEditSummaryComponent.Factory getSearchScreen();
}
