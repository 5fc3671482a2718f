/*
 * Static setters that write collaborators straight into DeeplinkActivity fields, one field per
 * method; nothing checks for null or for repeat calls, so the last value assigned wins.
 */
package deeplink;

import androidx.lifecycle.ViewModelProvider;

import app.approval.nav.ApprovalNavigator;
import app.core.UserSessionHandler;
import daypass.DayPassUIUtil;
import com.talnero.helpdesk.v2.ui.others.deeplink.view.activity.DeeplinkActivity;
import ui.launcher.ScreenLauncher;

/**
 * Sets DeeplinkActivity fields directly, and they hold nothing until these run. injectRouter sets
 * dayPassUIUtil.
 */
public abstract class DeeplinkInjector {
    public static void injectRouter(DeeplinkActivity deeplinkActivity, DayPassUIUtil dayPassUIUtil) {
        deeplinkActivity.dayPassUIUtil = dayPassUIUtil;
    }

    /**
     * Stores the ScreenLauncher under the commonNavigationUtils field.
     */
    public static void injectCommonNavigationUtils(DeeplinkActivity deeplinkActivity, ScreenLauncher commonNavigationUtils) {
        deeplinkActivity.commonNavigationUtils = commonNavigationUtils;
    }

    /**
     * The UserSessionHandler goes into the userManager field.
     */
    public static void injectUserManager(DeeplinkActivity deeplinkActivity, UserSessionHandler userSessionHandler) {
        deeplinkActivity.userManager = userSessionHandler;
    }

    /**
     * Stores the ApprovalNavigator under the commonScreenIntentProvider field.
     */
    public static void injectCommonScreenIntentProvider(DeeplinkActivity deeplinkActivity, ApprovalNavigator commonScreenIntentProvider) {
        deeplinkActivity.commonScreenIntentProvider = commonScreenIntentProvider;
    }

    /**
     * Sets the ViewModelProvider.Factory that the activity's ViewModels are created with.
     */
    public static void injectViewModelFactory(DeeplinkActivity deeplinkActivity, ViewModelProvider.Factory viewModelFactory) {
        deeplinkActivity.viewModelFactory = viewModelFactory;
    }
}
