/*
 * Assigns the given UserSessionController to a SessionListFragment's userSessionManager field
 * through one static method.
 */
package app.base4;

import app.session.UserSessionController;

public abstract class HolderBinder {
    public static void setConfig(SessionListFragment fragment, UserSessionController preferenceUpdater) {
        fragment.userSessionManager = preferenceUpdater;
    }
}
