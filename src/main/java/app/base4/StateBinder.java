package app.base4;

import app.session.UserSessionController;

import dispatch.EventDispatcher;

/**
 * Writes the fields straight onto the activity; each call replaces any earlier value.
 */
public abstract class StateBinder {
    public static void setStateHandler(BaseActivity activity, EventDispatcher eventBus) {
        activity.eventBus = eventBus;
    }

    public static void setConfig(BaseActivity activity, UserSessionController userSessionManager) {
        activity.userSessionManager = userSessionManager;
    }
}
