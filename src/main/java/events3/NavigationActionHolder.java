/*
 * Wraps one NavigationAction.Action value that is set in the constructor and read through
 * getAction. A null is stored as given.
 */
package events3;

import com.talnero.helpdesk.domain.user.model.NavigationAction;

public class NavigationActionHolder {
    private NavigationAction.Action action;

    public NavigationActionHolder(NavigationAction.Action action) {
        this.action = action;
    }

    public NavigationAction.Action getAction() {
        return action;
    }
}
