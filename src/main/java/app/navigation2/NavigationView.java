/*
 * Presenter contract for the main navigation screen. It gathers user input callbacks
 * (notification, search, toolbar and back presses), result callbacks from coach marks, settings
 * and ticket creation, and intent handling, navigation loading, logout and account checks. Only
 * handleIntent, isESMEnabled and isAccountSwitchRequired return a value, all booleans; every other
 * method is void.
 */
package app.navigation2;

import android.content.Intent;

import com.talnero.helpdesk.domain.user.model.NavigationAction;

import talnero.libraries.user.data.model.user.User;

import app.settings.AppSettingInfo;
import app.presenter.Presenter;
import app.view3.ProfileView;

public interface NavigationView extends Presenter {
    void onNotificationClicked();
    void onSearchClicked();
    void logoutIfDomainBlocked();
    void selectAction(NavigationAction.Action action);
    boolean handleIntent(ProfileView profileView, String action, Intent data);
    void onSettingResult(AppSettingInfo setting);
    boolean isESMEnabled();
    void onChangeCoachMarkResult(boolean visible);
    void onMoreMenuCoachMarkResult(boolean visible);
    /**
     * Takes the same NavigationAction.Action type as selectAction.
     */
    void loadNavigation(NavigationAction.Action action);
    void onToolbarNavigationClicked();
    void onBackPressed();
    void logout();
    void onTicketCreatedResult(boolean enabled);
    void onAssetCoachMarkResult(boolean enabled);
    void onTicketCoachMarkResult(boolean refreshing);
    void onDarkThemeCoachMarkResult(boolean loading);
    void finishNavigation();
    void showUserType(User.UserType type);
    /**
     * Whether the given account id differs from the current user's account.
     */
    boolean isAccountSwitchRequired(String accountId);
    void refreshUnreadCount();
    void onProfileCoachMarkResult(boolean visible);
}
