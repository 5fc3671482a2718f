/*
 * Drives a home screen built on a profile view. It loads the navigation actions the user may use,
 * builds the bottom menu and opens either the requested section or a home tab chosen from the user
 * type and home-page setting, offering at most one first-run coach mark. Most methods check that a
 * view is set, so a callback arriving with no view does nothing. Logout, user-type switching, the
 * day-pass check, the unread count and navigation loading run through RxJava with shared
 * schedulers, and each subscription goes into the inherited disposables. Coach-mark flags and the
 * theme choice live in AppStore: showCoachMarks reads them and the coach-mark callbacks write
 * them.
 */
package app.home;

import io.reactivex.disposables.Disposable;

import app.analytics2.AnalyticsTracker;
import app.menu.MenuSelection;
import app.navigation.NavigationItemsConverter;
import app.navigation2.NavigationView;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Converter;
import app.presenter.Schedulers;
import app.remoteconfig.RemoteConfigReader;
import app.search.SearchArgs;
import app.template.TemplateRenderer;
import app.view3.ProfileView;
import app.settings.AppSettingInfo;
import ticket.viewmodel.NavigationListItem;

import android.content.Context;
import android.content.Intent;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.domain.model.ConsumeDayPassException;
import talnero.libraries.user.domain.model.GetDayPassConsumptionStatusAndSwitchPortalResult;
import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase;
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public class HomePresenter extends BaseAccountPresenter<ProfileView> implements NavigationView {

  private Context context;
  /**
   * Turns the set of eligible actions into menu list items; loadNavigation uses it.
   */
  private Converter<Set<NavigationAction.Action>, List<NavigationListItem>> navigationConverter;
  private AnalyticsTracker tracker;
  private NotificationInteractor notificationInteractor;
  /**
   * Keeps the latest unread-count subscription so refreshUnreadCount can cancel it before starting
   * another.
   */
  private Disposable unreadCountDisposable;
  private final GetDayPassConsumptionStatusAndSwitchPortalUseCase dayPassUseCase;
  private SwitchOAUserTypeUseCase switchUserTypeUseCase;
  private AppStore appStore;

  private SettingsInteractor settingsInteractor;

  /**
   * The NavigationItemsConverter arrives as actionMapper and is stored as the generic
   * action-set-to-items converter.
   */
  public HomePresenter(UserInteractor userInteractor, Context context,
      NotificationInteractor notificationInteractor, SettingsInteractor settingsInteractor,
      SwitchOAUserTypeUseCase switchOAUserTypeUseCase,
      GetDayPassConsumptionStatusAndSwitchPortalUseCase dayPassUseCase, AppStore appStore,
      NavigationItemsConverter actionMapper, AnalyticsTracker analyticsTracker) {
    super(userInteractor);
    this.context = context;
    this.notificationInteractor = notificationInteractor;
    this.settingsInteractor = settingsInteractor;
    this.navigationConverter = actionMapper;
    this.appStore = appStore;
    this.tracker = analyticsTracker;
    switchUserTypeUseCase = switchOAUserTypeUseCase;
    this.dayPassUseCase = dayPassUseCase;
  }

  @Override public void attachView(ErrorView view) {
    super.attachView(view);
  }

  /**
   * The ticket flag is set whatever the answer, and tickets open with the view's initial filter
   * only when show is true.
   */
  @Override public void onTicketCoachMarkResult(boolean show) {
    if (view != null) {
      appStore.setTicketListCoachScreenShown(true);
      if (show) {
        view.showTickets(view.getInitialFilter());
      }
    }
  }

  @Override public boolean handleIntent(ProfileView view, String action, Intent intent) {
    return super.handleAccountSwitchNotification(view, action, intent, context);
  }

  @Override public boolean isESMEnabled() {
    return userInteractor.isESMEnabled();
  }

  @Override public boolean isAccountSwitchRequired(String accountId) {
    return super.isAccountSwitchRequired(accountId);
  }

  /**
   * Logs out only when the current account has a domain, the stored display info has a DOMAIN
   * entry and the remote config reports the current domain as blocked. The toast shows the stored
   * domain, not the current one.
   */
  @Override public void logoutIfDomainBlocked() {
    if (view != null) {
      if (userInteractor != null && userInteractor.getDomainForCurrentAccount() != null
          && userInteractor.getUserDisplayInfo().get("DOMAIN") != null) {
        String currentDomain = userInteractor.getDomainForCurrentAccount();
        String storedUserDomain = userInteractor.getUserDisplayInfo().get("DOMAIN");
        if (RemoteConfigReader.isDomainBlocked(currentDomain)) {
          view.showSwitchingAccountToast(storedUserDomain);
          Disposable disposable = userInteractor.logoutCurrentUser()
              .compose(Schedulers.completableSchedulers())
              .subscribe(this::onLogoutSuccess, this::onLogoutError);
          disposables.add(disposable);
        }
      }
    }
  }

  /**
   * The toolbar navigation button finishes the screen rather than going back within the tabs.
   */
  @Override public void onToolbarNavigationClicked() {
    if (view != null) {
      view.finishScreen();
    }
  }

  @Override public void selectAction(NavigationAction.Action action) {
    if (view != null) {
      navigateTo(action);
    }
  }

  /**
   * Unlike the other coach-mark callbacks, this one sets its flag only when the user declines.
   * Accepting opens the asset list and leaves the flag unset.
   */
  @Override public void onAssetCoachMarkResult(boolean show) {
    if (view != null) {
      if (show) {
        view.showAssets();
      } else {
        appStore.setAssetListCoachScreenShown(true);
      }
    }
  }

  /**
   * Progress stays visible until onSwitchedToAgent or onDayPassError dismisses it.
   */
  @Override public void finishNavigation() {
    if (view != null) {
      view.showSwitchingProgress();
      Disposable disposable = UseCaseExtensionKt.invokeRX(switchUserTypeUseCase,
          new SwitchOAUserTypeUseCase.Param(User.UserType.AGENT, false))
          .compose(Schedulers.completableSchedulers())
          .subscribe(this::onSwitchedToAgent, this::onDayPassError);
      disposables.add(disposable);
    }
  }

  @Override public void onTicketCreatedResult(boolean show) {
    if (view != null && show) {
      view.requestFeedback();
      // The snackbar text is a string resource passed through TemplateRenderer before display.
      view.showSnackbar(TemplateRenderer.INSTANCE.render(context.getString(2131887519)));
    }
  }

  @Override public void onChangeCoachMarkResult(boolean show) {
    if (view != null) {
      appStore.setChangeListCoachScreenShown(true);
      if (show) {
        view.showChanges(view.getInitialFilter());
      }
    }
  }

  @Override public void onMoreMenuCoachMarkResult(boolean show) {
    if (view != null) {
      appStore.setOnCallShiftsMoreMenuCoachScreenShown(true);
      if (show) {
        view.openRalmeFen();
      }
    }
  }

  @Override public void onSettingResult(AppSettingInfo appSettingInfo) {
    if (view != null) {
      view.postSettingInfo(appSettingInfo);
    }
  }

  /**
   * Accepting both saves DARK as the app theme and applies it at once. The flag is set either way.
   */
  @Override public void onDarkThemeCoachMarkResult(boolean show) {
    if (view != null) {
      appStore.setDarkThemeCoachScreenShown(true);
      if (show) {
        appStore.saveAppThemeSetting(AppThemeSetting.DARK);
        view.applyDarkTheme();
      }
    }
  }

  @Override public void onProfileCoachMarkResult(boolean show) {
    if (view != null) {
      appStore.setOnCallShiftsProfileCoachScreenShown(true);
      if (show) {
        view.openRalmeFen();
      }
    }
  }

  /**
   * The lambda carries type into onDayPassResult, because the use case result does not say which
   * type was requested.
   */
  @Override public void showUserType(User.UserType type) {
    if (view != null) {
      view.showSwitchingProgress();
      Disposable disposable = UseCaseExtensionKt.invokeRX(dayPassUseCase,
          new GetDayPassConsumptionStatusAndSwitchPortalUseCase.Param(type))
          .compose(Schedulers.completableSchedulers())
          .subscribe((result) -> onDayPassResult(type, result), this::onDayPassError);
      disposables.add(disposable);
    }
  }

  @Override public void onNotificationClicked() {
    if (view != null) {
      view.openNotifications();
    }
  }

  /**
   * Runs even with no view set. Cancelling the earlier fetch first means only the newest count
   * reaches updateNotificationBadge, and fetch errors are swallowed by ignoreError.
   */
  @Override public void refreshUnreadCount() {
    if (unreadCountDisposable != null && !unreadCountDisposable.isDisposed()) {
      unreadCountDisposable.dispose();
    }
    unreadCountDisposable = notificationInteractor.getUnreadNotificationsCount()
        .compose(Schedulers.completableSchedulers())
        .subscribe(this::updateNotificationBadge, HomePresenter::ignoreError);
    disposables.add(unreadCountDisposable);
  }

  @Override public void onBackPressed() {
    if (view != null) {
      NavigationAction.Action action = view.getNavigationAction();
      if (userInteractor.getUser().isAgent()) {
        NavigationAction.Action tabAction =
            (settingsInteractor.getHomePageSetting() == SettingsDomainConstants.HomePage.TO_DO)
            ? NavigationAction.Action.TODO
            : NavigationAction.Action.TICKETS;
        if ((action != null) && (action == tabAction)) {
          view.closeScreen();
        } else {
          navigateTo(tabAction);
        }
      } else {
        boolean selected = (action != null) && (action == NavigationAction.Action.TICKETS);
        if (selected) {
          view.closeScreen();
        } else {
          navigateTo(NavigationAction.Action.TICKETS);
        }
      }
    }
  }

  /**
   * Unlike logoutIfDomainBlocked, this logs out without any domain check.
   */
  @Override public void logout() {
    // Progress shown here is dismissed by onLogoutSuccess or onLogoutError.
    if (view != null) {
      view.showSwitchingProgress();
      Disposable disposable = userInteractor.logoutCurrentUser()
          .compose(Schedulers.completableSchedulers())
          .subscribe(this::onLogoutSuccess, this::onLogoutError);
      disposables.add(disposable);
    }
  }

  /**
   * The search scope follows the section currently shown, through mapToTab.
   */
  @Override public void onSearchClicked() {
    if (view != null) {
      SearchArgs.Module items = mapToTab(view.getNavigationAction());
      view.openSearch(items);
    }
  }

  /**
   * Runs with or without a view. The converted items and the requested action go to
   * showNavigationActions, and errors are shown as a message.
   */
  @Override public void loadNavigation(NavigationAction.Action action) {
    Disposable disposable = userInteractor.getEligibleNavigationActions()
        .flatMapSingle(navigationConverter::convert)
        .compose(Schedulers.maybeSchedulers())
        .subscribe((items) -> onEligibleActions(action, items), this::showError);
    disposables.add(disposable);
  }

  /**
   * Selects by ordinal, so reordering NavigationAction.Action changes the result. An action with
   * ordinal 7 gives CHANGE. A null action or any other ordinal keeps TICKETS.
   */
  private SearchArgs.Module mapToTab(NavigationAction.Action action) {
    SearchArgs.Module search = SearchArgs.Module.TICKETS;
    if (action != null) {
      // Matched on the ordinal positions of NavigationAction.Action
      switch (action.ordinal()) {
        case 1:
          search = SearchArgs.Module.SERVICE_CATALOGS;
          break;
        case 6:
          search = SearchArgs.Module.ASSETS;
          break;
        case 7:
          search = SearchArgs.Module.CHANGE;
          break;
        case 8:
          search = SearchArgs.Module.CUSTOMERS;
          break;
        case 9:
          search = SearchArgs.Module.SOLUTIONS;
          break;
        default:
          break;
      }
    }
    return search;
  }

  /**
   * Progress is dismissed before the error is reported as a message.
   */
  private void onLogoutError(Throwable throwable) {
    if (view != null) {
      view.dismissProgress();
      handleError(throwable, ErrorDisplay.Message);
    }
  }

  /**
   * The id emitted by the logout call is handed to the view's logoutUser.
   */
  private void onLogoutSuccess(Long id) {
    if (view != null) {
      view.dismissProgress();
      view.logoutUser(id);
    }
  }

  private void onEligibleActions(NavigationAction.Action action,
      List<NavigationListItem> navItems) {
    showNavigationActions(navItems, action);
  }

  private void onSwitchedToAgent(Unit ignored) {
    onUserTypeSwitched(User.UserType.AGENT);
  }

  /**
   * Any positive count shows the badge; zero or a negative count hides it.
   */
  private void updateNotificationBadge(int count) {
    if (view != null) {
      if (count > 0) {
        view.showUnreadBadge(true);
      } else {
        view.showUnreadBadge(false);
      }
    }
  }

  private static void ignoreError(Throwable throwable) {
    // Failures while fetching the unread count are ignored.
  }

  private void onDayPassResult(User.UserType type,
      GetDayPassConsumptionStatusAndSwitchPortalResult result) {
    handleDayPassResult(type, result);
  }

  /**
   * Agents get a MORE entry and other users a SWITCH_ACCOUNT entry, each with its own string and
   * drawable resource. Before the entry, the list keeps at most its first four items: six items
   * become four plus the extra entry, five in all, while three items become four. The default
   * action opens after the menu is shown.
   */
  private void showNavigationActions(List<NavigationListItem> items, NavigationAction.Action action) {
    if (view != null) {
      if (userInteractor.getUser().isAgent()) {
        List<NavigationListItem> menu = items;
        if (items.size() > 4) {
          menu = items.subList(0, 4);
        }
        menu.add(new NavigationListItem(NavigationAction.Action.MORE,
            context.getString(2131886431), 2131231242));
        view.showItems(menu);
      } else {
        List<NavigationListItem> menu = items;
        if (items.size() > 4) {
          menu = items.subList(0, 4);
        }
        menu.add(new NavigationListItem(NavigationAction.Action.SWITCH_ACCOUNT,
            context.getString(2131886406), 2131231045));
        view.showItems(menu);
      }
      openDefaultAction(action);
    }
  }

  /**
   * An explicit action wins. Without one, the home tab is opened and coach marks are offered only
   * in that case. clearInitialFilter() runs either way.
   */
  private void openDefaultAction(NavigationAction.Action action) {
    if (view != null) {
      if (action != null) {
        navigateTo(action);
      } else {
        if (userInteractor.getUser().isAgent()) {
          NavigationAction.Action selected =
              (settingsInteractor.getHomePageSetting() == SettingsDomainConstants.HomePage.TO_DO)
                  ? NavigationAction.Action.TODO
                  : NavigationAction.Action.TICKETS;
          navigateTo(selected);
          showCoachMarks(true);
        } else {
          navigateTo(NavigationAction.Action.TICKETS);
          showCoachMarks(false);
        }
      }
      view.clearInitialFilter();
    }
  }

  /**
   * The action must not be null, since switching on a null enum throws NullPointerException.
   * Actions not listed do nothing.
   */
  private void navigateTo(NavigationAction.Action action) {
    if (view != null) {
      switch (action) {
        case TICKETS:
          view.showTickets(view.getInitialFilter());
          break;
        case CHANGE:
          view.showChanges(view.getInitialFilter());
          break;
        case ASSETS:
          view.showAssets();
          break;
        case SOLUTIONS:
          view.showSolutions();
          break;
        case REQUESTERS:
          view.showRequesters(view.getInitialFilter());
          break;
        case REQUEST_ITEM:
          view.showServiceCatalog();
          break;
        case REPORT_INCIDENT:
          ((HomeFragmentListener) view).showAddTicket(userInteractor.isHybridWeb());
          break;
        case ANNOUNCEMENTS:
          view.showAnnouncements();
          break;
        case TODO:
          view.showTodos();
          break;
        case MORE:
          view.showNavigationMenu();
          break;
        case SWITCH_ACCOUNT:
          view.showAccountSwitcher();
          break;
        case TASKS:
          view.showTasks();
          break;
        case SHIFTS:
          // The analytics screen name is recorded before the shifts screen opens.
          tracker.setScreenName(MenuSelection.menuSelectionLabel);
          view.openRalmeFen();
          break;
        case APPROVALS:
          view.showApprovals();
          break;
        case SETTINGS:
          view.openSettingsDetail();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Used as the error handler for navigation loading.
   */
  private void showError(Throwable error) {
    handleError(error, ErrorDisplay.Message);
  }

  /**
   * Shows at most one coach mark per call, checked in this priority order. Only the first-run
   * theme mark is flagged as shown here. The others are flagged by the view callbacks
   * (onTicketCoachMarkResult, onAssetCoachMarkResult, onChangeCoachMarkResult,
   * onDarkThemeCoachMarkResult, onProfileCoachMarkResult, onMoreMenuCoachMarkResult).
   * The agent-only marks are skipped when isAgent is false.
   */
  private void showCoachMarks(boolean isAgent) {
    // Has no view check of its own and relies on openDefaultAction having checked it.
    if (!appStore.isNewThemeCoachScreenShown()) {
      view.openNewThemeCoachMark(isAgent);
      // The theme flag is set as soon as the mark opens, so later calls move on to the next mark
      // in the chain.
      appStore.setNewThemeCoachScreenShown(true);
    } else if (isAgent && userInteractor.canViewCiForAtleastOneWorkspace()
        && !appStore.isAssetListCoachScreenShown()) {
      view.openAssetCoachMark();
    } else if (isAgent && userInteractor.canViewChangesForAtleastOneWorkspace()
        && !appStore.isChangeListCoachScreenShown() && !appStore.isChangeDetailCoachMarkScreenShown()) {
      // The change mark is skipped if either its list or its detail variant was already shown; the
      // ticket mark below follows the same rule.
      view.openChangeCoachMark();
    } else if (isAgent && !appStore.isTicketListCoachScreenShown()
        && !appStore.isTicketDetailCoachMarkScreenShown()) {
      view.openTicketCoachMark();
    } else if (!appStore.isDarkThemeCoachScreenShown()
        && appStore.getAppThemeSetting() == AppThemeSetting.LIGHT) {
      view.openDarkThemeCoachMark();
    } else if (isAgent && userInteractor.isOnCallShiftsFeatureEnabled()
        && !appStore.isOnCallShiftsProfileCoachScreenShown()) {
      view.openOnCallShiftsProfileCoachMark();
    } else if (isAgent && userInteractor.isOnCallShiftsFeatureEnabled()
        && !appStore.isOnCallShiftsMenuCoachScreenShown()) {
      view.openOnCallShiftsMoreMenuCoachMark();
    }
  }

  /**
   * Shared end point for both switch paths: it dismisses progress and passes the new type to the
   * view.
   */
  private void onUserTypeSwitched(User.UserType type) {
    if (view != null) {
      view.dismissProgress();
      view.setUserType(type);
    }
  }

  /**
   * DayPassNotAvailable gets its own view state; every other error goes through generic handling.
   * dismissProgress() runs in both cases.
   */
  private void onDayPassError(Throwable error) {
    if (view != null) {
      if (error instanceof ConsumeDayPassException.DayPassNotAvailable) {
        view.hideEmptyState();
      } else {
        handleError(error, ErrorDisplay.Message);
      }
      view.dismissProgress();
    }
  }

  /**
   * NEED_CONSENT_TO_CONSUME_DAY_PASS dismisses progress and shows the empty state.
   * SWITCH_PORTAL_SUCCESS completes the switch to the requested type. Other results are not acted
   * on here.
   */
  private void handleDayPassResult(User.UserType type,
      GetDayPassConsumptionStatusAndSwitchPortalResult result) {
    switch (result) {
      case NEED_CONSENT_TO_CONSUME_DAY_PASS:
        if (view != null) {
          view.dismissProgress();
          view.showEmptyState();
        }
        break;
      case SWITCH_PORTAL_SUCCESS:
        onUserTypeSwitched(type);
        break;
    }
  }
}
