package deeplink;

import androidx.lifecycle.ViewModelProvider;

import app.approval.nav.ApprovalNavigator;
import app.core.UserSessionHandler;
import daypass.DayPassUIUtil;
import com.talnero.helpdesk.v2.ui.others.deeplink.view.activity.DeeplinkActivity;
import ui.launcher.ScreenLauncher;

/**
 * Sets DeeplinkActivity fields directly, and they hold nothing until these run. The method names
 * do not match the fields: injectRouter sets dayPassUIUtil and injectNavigator sets
 * commonNavigationUtils.
 */
public abstract class DeeplinkInjector {
    public static void injectRouter(DeeplinkActivity deeplinkActivity, DayPassUIUtil dayPassUIUtil) {
        deeplinkActivity.dayPassUIUtil = dayPassUIUtil;
    }

    public static void injectNavigator(DeeplinkActivity deeplinkActivity, ScreenLauncher commonNavigationUtils) {
        deeplinkActivity.commonNavigationUtils = commonNavigationUtils;
    }

    /**
     * Sets userManager.
     */
    public static void injectUseCase(DeeplinkActivity deeplinkActivity, UserSessionHandler userSessionHandler) {
        deeplinkActivity.userManager = userSessionHandler;
    }

    /**
     * Sets commonScreenIntentProvider.
     */
    public static void injectLinkHandler(DeeplinkActivity deeplinkActivity, ApprovalNavigator commonScreenIntentProvider) {
        deeplinkActivity.commonScreenIntentProvider = commonScreenIntentProvider;
    }

    public static void injectViewModelFactory(DeeplinkActivity deeplinkActivity, ViewModelProvider.Factory viewModelFactory) {
        deeplinkActivity.viewModelFactory = viewModelFactory;
    }
}
