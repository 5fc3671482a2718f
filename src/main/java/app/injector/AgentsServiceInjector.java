/*
 * Assigns the given presenter straight into the service's presenter field, replacing any earlier
 * value, with no checks on either argument.
 */
package app.injector;

import com.talnero.helpdesk.ui.user.common.service.GetDeactivatedAgentsService;

import app.ticket2.DeactivatedAgentsPresenter;

public abstract class AgentsServiceInjector {
    public static void injectMembers(GetDeactivatedAgentsService instance, DeactivatedAgentsPresenter presenter) {
        instance.presenter = presenter;
    }
}
