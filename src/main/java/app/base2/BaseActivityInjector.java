/*
 * Static setters that write each dependency straight into BaseActivity's package-private fields,
 * with no null checks. Each field stays null until its setter has run.
 */
package app.base2;

import app.approval.nav.ApprovalNavigator;
import app.core.UserSessionHandler;
import app.di.factory.UserRemovalHandler;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityInjector {
    public static void injectNavigator(BaseActivity activity, ApprovalNavigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectEventBus(BaseActivity activity, EventBus eventBus) {
        activity.eventBus = eventBus;
    }

    public static void injectUserRemovalHandler(BaseActivity activity, UserRemovalHandler userRemovalHandler) {
        activity.userRemovalHandler = userRemovalHandler;
    }

    public static void injectSession(BaseActivity activity, UserSessionHandler session) {
        activity.session = session;
    }
}
