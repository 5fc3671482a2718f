package app.view3;

import com.talnero.helpdesk.domain.user.model.NavigationAction;

import talnero.libraries.user.data.model.user.User;

import java.util.List;

import account.Option;
import app.presenter.AccountView;
import app.search.SearchArgs;
import app.settings.AppSettingInfo;

public interface ProfileView extends AccountView {
    void showRequesters(Option filter);

    void showTickets(Option filter);

    void showChanges(Option filter);

    void showItems(List items);

    void showAssets();

    void openRalmeFen();

    void setUserType(User.UserType type);

    void showServiceCatalog();

    void showNavigationMenu();

    void applyDarkTheme();

    void showUnreadBadge(boolean visible);

    /**
     * Reports back to the caller which NavigationAction.Action the view currently holds.
     */
    NavigationAction.Action getNavigationAction();

    /**
     * Returns the Option filter the view holds for its first list.
     */
    Option getInitialFilter();

    void openNewThemeCoachMark(boolean isAgent);

    void setVisible(boolean visible);

    void showSnackbar(String message);

    void showSwitchingAccountToast(String tag);

    void showSwitchingProgress();

    void showAccountSwitcher();

    void showEmptyState();

    void openSearch(SearchArgs.Module type);

    void openOnCallShiftsProfileCoachMark();

    void openOnCallShiftsMoreMenuCoachMark();

    void showTodos();

    void showApprovals();

    void requestFeedback();

    void hideEmptyState();

    void openDarkThemeCoachMark();

    void showSolutions();

    void handleBackPress();

    void openTicketCoachMark();

    void openAssetCoachMark();

    void openSettingsDetail();

    void postSettingInfo(AppSettingInfo item);

    void finishScreen();

    void showTasks();

    void clearInitialFilter();

    void openChangeCoachMark();

    void dismissProgress();

    void closeScreen();

    void showAnnouncements();

    void openNotifications();
}
