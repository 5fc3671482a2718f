/*
 * Provides a static hook that assigns a UserSessionController straight into a
 * SessionDialogFragment's userSessionManager field.
 */
package app.base4;

import app.session.UserSessionController;

public abstract class EntryBinder {
    public static void setConfig(SessionDialogFragment dialogFragment, UserSessionController userSessionController) {
        dialogFragment.userSessionManager = userSessionController;
    }
}
