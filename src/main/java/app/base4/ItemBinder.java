/*
 * Assigns the given UserSessionController to a SessionFragment's userSessionManager field through
 * one static method.
 */
package app.base4;

import app.session.UserSessionController;

public abstract class ItemBinder {
    public static void setConfig(SessionFragment fragment, UserSessionController userSessionController) {
        fragment.userSessionManager = userSessionController;
    }
}
