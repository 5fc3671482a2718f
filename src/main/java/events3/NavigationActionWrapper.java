/*
 * Carries a single NavigationAction.Action set at construction. The class has no setter, so the
 * value does not change after creation.
 */
package events3;

import com.talnero.helpdesk.domain.user.model.NavigationAction;

public class NavigationActionWrapper {
    private NavigationAction.Action action;

    public NavigationActionWrapper(NavigationAction.Action action) {
        this.action = action;
    }

    public NavigationAction.Action getAction() {
        return action;
    }
}
