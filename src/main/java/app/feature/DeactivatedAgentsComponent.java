package app.feature;

import com.talnero.helpdesk.ui.user.common.service.GetDeactivatedAgentsService;

/**
 * Fills the service that loads the deactivated agents into the database.
 */
public interface DeactivatedAgentsComponent {
    void inject(GetDeactivatedAgentsService service);

    interface Builder {
        DeactivatedAgentsComponent build();
    }
}
