/*
 * Supplies two static setters that write an EventBus and a UserSessionController into a
 * BaseActivity's eventBus and userSessionManager fields. Each setter works on its own, so either
 * can be called without the other.
 */
package app.base4;

import app.session.UserSessionController;

import org.greenrobot.eventbus.EventBus;

public abstract class StateBinder {
    public static void setStateHandler(BaseActivity activity, EventBus eventBus) {
        activity.eventBus = eventBus;
    }

    public static void setConfig(BaseActivity activity, UserSessionController userSessionManager) {
        activity.userSessionManager = userSessionManager;
    }
}
