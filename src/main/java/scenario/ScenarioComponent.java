package scenario;

import com.talnero.helpdesk.v2.ui.ticket.scenario.view.activity.TicketCyraTiaActivity;

import cyratia.TicketCyraTiaArgs;

/**
 * The scenario screen's component: create binds the ticket's arguments, and inject fills the
 * activity's view model factory.
 */
public interface ScenarioComponent {
    interface Factory {
        ScenarioComponent create(TicketCyraTiaArgs args);
    }

    void inject(TicketCyraTiaActivity activity);
}
