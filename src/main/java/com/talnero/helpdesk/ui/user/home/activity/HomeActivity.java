package com.talnero.helpdesk.ui.user.home.activity;

import daypass.DayPassUIUtil;

import app.analytics2.AnalyticsTracker;
import app.approval.nav.ApprovalNavigator;
import app.base2.BaseActivity;
import app.bottomsheet.BottomSheetContainer;
import app.core.AppSwitcherIntentStore;
import app.core.UserSessionHandler;
import app.fragment2.ContainerFragment;
import app.navigation2.NavigationView;
import app.routes.FSFlutterCommonArgs;
import app.search.SearchArgs;
import app.ticket.intent.TicketIntents;
import app.user.navigation.SystemUtils;
import app.view3.ProfileView;
import app.viewmodel2.CustomerListFragment;
import account.Option;
import approvals.list.ApprovalListFragment;
import announcement.detail.AnnouncementListFragment;
import customer.list.CustomerListArgs;
import app.home.HomeFragmentListener;
import ticketmodel.FeedbackEvent;
import toolbar.ToolbarFragment;
import ticket.viewmodel.NavigationListItem;
import ui.accounts.UserAccountsFragment;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import app.logging.Logger2;
import profiledialog.ProfileDialogFragment;
import app.settings.AppSettingInfo;
import events3.NavigationActionHolder;
import events3.NavigationActionWrapper;
import events3.ToolbarEventWrapper;
import events3.VisibleFlag;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrolor.userpermission.RequestUserPermissionActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.RouterActivity;
import com.talnero.helpdesk.ui.user.asset.activity.AssetListCoachMarkActivity;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetFragment;
import com.talnero.helpdesk.ui.user.change.activity.ChangeListCoachMarkActivity;
import com.talnero.helpdesk.ui.user.change.fragment.ChangeListFragment;
import com.talnero.helpdesk.ui.user.common.service.GetDeactivatedAgentsService;
import com.talnero.helpdesk.ui.user.home.fragment.NavigationDrawerFragment;
import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivity;
import com.talnero.helpdesk.ui.user.search.activity.SearchActivity;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogListFragment;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailActivity;
import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionCategoryListFragment;
import com.talnero.helpdesk.ui.user.task.fragment.UserTaskListFragment;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketListCoachMarkActivity;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragment;
import com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import talnero.features.customer.data.model.CustomerFilter;
import talnero.features.customer.data.model.CustomerFilterKt;
import talnero.features.oncall.ui.ralmefen.view.RalmeFenActivity;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;
import talnero.libraries.user.data.model.user.User;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements ProfileView, HomeFragmentListener, ProfileDialogFragment.ProfileDialogListener {

    @Inject
    UserSessionHandler userTypeRouter;

    @Inject
    User user;

    @Inject
    DayPassUIUtil coachMarkTexts;

    @Inject
    ApprovalNavigator approvalsIntentFactory;

    private Unbinder unbinder;

    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    BottomSheetContainer navigationDrawer;

    private static final java.lang.String TAG = "HomeActivity";

    @Inject
    NavigationView presenter;

    @Inject
    EventBus eventBus3;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UserInteractor userInteractor;

    private String accountId = "";
    private boolean outOfAppNotification;
    /**
     * Does the same as onResume, so the presenter refreshes whenever the broadcast arrives while
     * resumed.
     */
    private BroadcastReceiver newNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refreshUnreadCount();
        }
    };

    private Option initialFilter;
    private NavigationAction.Action selectedAction;
    private boolean showNotificationList;
    private boolean unreadBadgeVisible;

    /**
     * Like the other result handlers, this ignores cancelled results and null data; a missing
     * extra reads as false.
     */
    private void handleAssetCoachMarkResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isAssetCoachMarkTriggered = resultData
                    .getBooleanExtra("EXTRA_KEY_SHOW_COACH_MARK_IN_ASSET_LIST", false);
            presenter.onAssetCoachMarkResult(isAssetCoachMarkTriggered);
        }
    }

    private void handleChangeCoachMarkResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isChangeCoachMarkTriggered = resultData
                    .getBooleanExtra("EXTRA_KEY_SHOW_COACH_MARK_IN_CHANGE_LIST", false);
            presenter.onChangeCoachMarkResult(isChangeCoachMarkTriggered);
        }
    }

    private void handleDarkThemeResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isEnable = resultData
                    .getBooleanExtra("EXTRA_KEY_IS_ENABLE_DARK_THEME", false);
            presenter.onDarkThemeCoachMarkResult(isEnable);
        }
    }

    private void handleMoreMenuCoachMarkResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isProfileCoachMarkTriggered = resultData
                    .getBooleanExtra("EXTRA_KEY_SHOW_COACH_MARK_MORE_MENU_EXPLORE", false);
            presenter.onMoreMenuCoachMarkResult(isProfileCoachMarkTriggered);
        }
    }

    private void handleProfileCoachMarkResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isProfileCoachMarkTriggered = resultData
                    .getBooleanExtra("EXTRA_KEY_SHOW_COACH_MARK_PROFILE_EXPLORE", false);
            presenter.onProfileCoachMarkResult(isProfileCoachMarkTriggered);
        }
    }

    private void handleSettingResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            // getParcelableExtra returns null when the extra is absent, and that null is passed on
            // as is.
            AppSettingInfo settingInfo = resultData.getParcelableExtra("EXTRA_KEY_SETTING_INFO");

            presenter.onSettingResult(settingInfo);
        }
    }

    private void handleTicketCoachMarkResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isTicketCoachMarkTriggered = resultData
                    .getBooleanExtra("EXTRA_KEY_SHOW_COACH_MARK_IN_TICKET_LIST", false);
            presenter.onTicketCoachMarkResult(isTicketCoachMarkTriggered);
        }
    }

    private void handleTicketCreatedResult(int resultCode, @Nullable Intent resultData) {
        if (resultCode == RESULT_OK && resultData != null) {
            boolean isTicketCreated = resultData.getBooleanExtra("EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY", false);
            presenter.onTicketCreatedResult(isTicketCreated);
        }
    }

    /**
     * A stored switch intent is consumed here only if it targets this class, carries a non-empty
     * accountId and presenter.isAccountSwitchRequired returns false. Otherwise it stays in the store, and
     * startRouterIfAccountPending later hands it to RouterActivity.
     */
    private void checkPendingAccountSwitch() {
        AppSwitcherIntentStore store = AppSwitcherIntentStore.INSTANCE;
        Intent restoredIntent = store.restoreIntent(this);

        String accountId = "";
        String intendedClassName = null;

        if (restoredIntent != null) {
            accountId = restoredIntent.getStringExtra("accountId");

            if (restoredIntent.getComponent() != null) {
                intendedClassName = restoredIntent.getComponent().getClassName();
            }

            if (!TextUtils.isEmpty(accountId) && intendedClassName != null &&
                HomeActivity.class.getName().equals(intendedClassName)) {
                if (!presenter.isAccountSwitchRequired(accountId)) {
                    Logger2.debug(TAG, "An intent is present and correctly intended, and switching is done too, so cleaning shared pref.");
                    // This overwrites the fields read from the launch intent (accountId,
                    // selectedAction, filter, notification flags) with the stored intent's values.
                    readLaunchExtras(restoredIntent.getExtras());
                    store.clearStoredIntent(this);
                }
            }
        }
    }

    /**
     * Null extras leave every field as it was. accountId and outOfAppNotification are overwritten
     * on each call, and accountId becomes null when the key is absent. selectedAction and
     * initialFilter change only when an initial item is given, so a later intent without one keeps
     * the earlier values.
     */
    private void readLaunchExtras(Bundle extras) {
        if (extras != null) {

            String initialItemToLoadStr = extras.getString("EXTRA_KEY_INITIAL_ITEM_TO_LOAD", null);
            Logger2.debug("HomeActivity", "initialItemToLoadStr: " + initialItemToLoadStr);
            // Check for pending notification launch request
            boolean loadNotificationListPage = extras.getBoolean("EXTRA_KEY_LOAD_NOTIFICATION_LIST_PAGE", false);
            accountId = extras.getString("accountId");

            outOfAppNotification = extras.getBoolean("isOutOfAppNotification", false);

            if (initialItemToLoadStr != null) {
                // valueOf throws IllegalArgumentException for a name that isn't an Action
                // constant. createIntentWithAction writes action.name(), so its intents
                // round-trip.
                selectedAction = NavigationAction.Action.valueOf(initialItemToLoadStr);
                // The filter is read only alongside an initial item, so createIntentWithFilter
                // with a null action loses it.
                initialFilter = extras.getParcelable("EXTRA_KEY_INITIAL_FILTER");
            }

            if (loadNotificationListPage) {
                // This is only ever set to true here; openPendingNotifications resets it after
                // opening the list once.
                showNotificationList = true;
            }
        }
    }

    private void handleHomeAction(ToolbarEventWrapper toolbarEventWrapper) {
        switch (toolbarEventWrapper.getEvent()) {
            case NAVIGATION_ICON_CLICKED:
                presenter.onToolbarNavigationClicked();
                break;
            case SEARCH_CLICKED:
                presenter.onSearchClicked();
                break;
            case NOTIFICATION_CLICKED:
                presenter.onNotificationClicked();
                break;
            case PROFILE_ICON_CLICKED:
                showProfileDialog();
                break;
            default:
                break;
        }
    }

    private boolean onNavigationItemSelected(MenuItem menuItem) {
        // The menu item id is an Action value (see showItems), mapped back by that value.
        // Returning false stops the view from checking the item itself; onEvent checks it when the
        // sticky NavigationActionWrapper arrives.
        presenter.selectAction(NavigationAction.Action.valueOf(menuItem.getItemId()));
        return false;
    }

    private void onNavigationIconClick(View view) {
        ViewEventTracker.onViewClick(view);
        presenter.finishNavigation();
    }

    private void replaceFragment(Fragment fragment, NavigationAction.Action action) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The tag must be the Action name, because getNavigationAction parses it back with
        // valueOf. commitAllowingStateLoss lets this run after state is saved, at the cost of the
        // change being lost if the activity is restored.
        transaction.replace(R.id.content, fragment, action.name()).commitAllowingStateLoss();
    }

    private void refreshNavigation() {
        presenter.logoutIfDomainBlocked();
    }

    /**
     * Runs before the presenter attaches, so fragments the manager kept (for example after
     * recreation) don't linger under the one the presenter picks.
     */
    private void removeExistingFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (contentFragment != null) {
            transaction.remove(contentFragment);
        }

        Fragment oldNavigationHomeFragment = fm.findFragmentByTag("FRAGMENT_TAG_HOME_NAVIGATION");
        if (oldNavigationHomeFragment != null) {
            transaction.remove(oldNavigationHomeFragment);
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * super.onBackPressed is never called, so back never finishes the activity directly. A
     * ToolbarFragment with navigation enabled consumes back with no action here.
     */
    public void handleBackPress() {
        Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (contentFragment == null || !(contentFragment instanceof ToolbarFragment)) {
            presenter.onBackPressed();
        } else {
            if (!((ToolbarFragment) contentFragment).isNavigationEnabled()) {
                presenter.onBackPressed();
            }
        }
    }

    /**
     * Order matters: the presenter handles the initial action first, then the notification list
     * opens over it, then the router starts if an account switch is still stored. selectedAction
     * may be null when the launch intent named no initial item.
     */
    private void openPendingNotifications() {
        presenter.loadNavigation(selectedAction);

        if (showNotificationList) {
            Intent notificationListIntent = NotificationsListActivity.createIntent(this);

            notificationListIntent.putExtra("accountId", accountId);
            notificationListIntent.putExtra("isOutOfAppNotification", outOfAppNotification);

            startActivity(notificationListIntent);
            showNotificationList = false;
        }

        startRouterIfAccountPending();
    }



    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. There, pending navigation waits
     * for onPermissionResult; below it runs at once.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = RequestUserPermissionActivity.createIntent(this, Manifest.permission.POST_NOTIFICATIONS);
            permissionLauncher.launch(intent);
        } else {
            openPendingNotifications();
        }
    }

    private void onPermissionResult(ActivityResult result) {
        openPendingNotifications();
    }

    /**
     * This reads getIntent(), which in onNewIntent returns the new intent because setIntent is
     * called there first.
     */
    private boolean shouldSwitchAccount() {
        Logger2.debug(TAG, "Check if account switching is needed");

        return presenter.handleIntent(this, accountId, getIntent());

    }

    /**
     * Starts RouterActivity whenever the store still holds an intent with a component and a
     * non-empty accountId, i.e. one checkPendingAccountSwitch did not clear.
     */
    private void startRouterIfAccountPending() {
        Intent restoredIntent = AppSwitcherIntentStore.INSTANCE.restoreIntent(this);

        if (restoredIntent != null && restoredIntent.getComponent() != null &&
                !TextUtils.isEmpty(restoredIntent.getStringExtra("accountId"))) {

            Logger2.debug(TAG, "There is a non-empty account id in the shared pref, so starting router activity");

            Intent routerIntent = new Intent(this, RouterActivity.class);

            startActivity(routerIntent);
        }
    }

    @Override
    public void setUserType(User.UserType userType) {
        userTypeRouter.openUserTypeScreen(this, userType);
    }

    @Override
    public void showSolutions() {
        // Posted sticky before the replace so the tab check updates now and a subscriber
        // registering later still gets it. The other screen switchers follow the same pattern.
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.SOLUTIONS));
        replaceFragment(SolutionCategoryListFragment.newInstance(), NavigationAction.Action.SOLUTIONS);
    }

    @Override
    public NavigationAction.Action getNavigationAction() {
        Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (contentFragment != null && contentFragment.getTag() != null) {
            // Every fragment placed in R.id.content must be tagged by replaceFragment, or valueOf
            // throws here. Returns null when the container is empty or untagged.
            return NavigationAction.Action.valueOf(contentFragment.getTag());
        }
        return null;
    }

    @Override
    public void showSnackbar(String errorText) {
        new SnackbarBuilder(vgRoot, errorText).build().show();
    }

    @Override
    public void showAddTicket(boolean useVoiceMode) {
        Intent ticketIntent = TicketIntents.buildIntent(this, null, useVoiceMode);
        startActivityForResult(ticketIntent, 1001);
    }

    @Override
    public void showApprovals() {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.APPROVALS));

        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.APPROVALS_FLUTTER_FLAG)) {
            Intent intent = approvalsIntentFactory.getApprovalsIntent(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_ARGS", FSFlutterCommonArgs.Companion.toFSFlutterCommonArgs(intent));

            replaceFragment(ContainerFragment.Companion.newInstance(bundle), NavigationAction.Action.APPROVALS);
        } else {
            replaceFragment(ApprovalListFragment.Companion.newInstance(), NavigationAction.Action.APPROVALS);
        }
    }

    /**
     * The old dialog with this tag is removed in the same transaction, so at most one profile
     * dialog is in the manager.
     */
    @Override
    public void showProfileDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment oldNavigationFragment = fm.findFragmentByTag("FRAGMENT_TAG_PROFILE_DIALOG");
        if (oldNavigationFragment != null) {
            transaction.remove(oldNavigationFragment);
        }

        DialogFragment profileDialog = ProfileDialogFragment.Companion.newInstance();
        profileDialog.setCancelable(true);
        profileDialog.show(transaction, "FRAGMENT_TAG_PROFILE_DIALOG");
    }

    /**
     * The string resource must hold exactly one format specifier for placeHolderValue.
     */
    @Override
    public void showSwitchingAccountToast(String placeHolderValue) {
        String msg = getString(R.string.placeholder_switching_account);
        Toast.makeText(getApplicationContext(), String.format(msg, placeHolderValue), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestFeedback() {
        eventBus3.post(new FeedbackEvent());
    }

    public boolean isUnreadBadgeVisible() {
        return unreadBadgeVisible;
    }

    @Override
    public void onUserTypeSelected(User.UserType newUserType) {
        presenter.showUserType(newUserType);
    }

    @Override
    public void openNotifications() {
        NotificationsListActivity.start(this);
    }

    @Override
    public void openSettingsDetail() {
        startActivityForResult(SettingsDetailActivity.newIntent(this), 1002);
    }

    @Override
    public void openSearch(SearchArgs.Module type) {
        startActivity(SearchActivity.createIntentForType(this, type));
    }

    @Override
    public void showRequesters(Option option) {
        CustomerFilter filter = null;
        // A null option or id gives a null filter, which CustomerListArgs takes as is.
        if (option != null && option.getId() != null) {
            filter = CustomerFilterKt.toCustomerFilter(option.getId());
        }

        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.REQUESTERS));
        CustomerListArgs arg = new CustomerListArgs(filter);

        replaceFragment(CustomerListFragment.Companion.newInstance(arg), NavigationAction.Action.REQUESTERS);
    }

    @Override
    public void openNewThemeCoachMark(boolean isAgent) {
        startActivity(NewThemeCoachMarkActivity.createIntent(this, isAgent, presenter.isESMEnabled()));
    }

    @Override
    public Option getInitialFilter() {
        return initialFilter;
    }

    @Override
    public void showEmptyState() {
        showAlertDialog(coachMarkTexts.title(),
                coachMarkTexts.message(),
                getString(R.string.coach_mark_skip_button_text),
                this::onNavigationIconClick,
                getString(R.string.coach_mark_next_button_text),
                null,
                true);
    }

    @Override
    public void hideEmptyState() {
        showAlertDialog(coachMarkTexts.getViewerTitle(),
                coachMarkTexts.getViewerMessage(),
                getString(R.string.coachmark_ok_got_it),
                null,
                null,
                null,
                true);
    }

    @Override
    public void openAssetCoachMark() {
        startActivityForResult(AssetListCoachMarkActivity.createScreen1Intent(this), 1003);
    }

    @Override
    public void onSignOutRequested() {
        presenter.logout();
    }

    @Override
    public void dismissProgress() {
        hideProgressDialog();
    }

    @Override
    public void finishScreen() {
    }

    @Override
    public void showSwitchingProgress() {
        showProgressDialog(null, getString(R.string.switching_account_progress_msg), false);
    }

    @Override
    public void showAccountSwitcher() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment oldNavigationFragment = fm.findFragmentByTag("FRAGMENT_TAG_SWITCH_ACCOUNT");
        if (oldNavigationFragment != null) {
            transaction.remove(oldNavigationFragment);
        }

        // The fragment gets its container before show(), and any earlier sheet with this tag is
        // removed first.
        UserAccountsFragment fragment = UserAccountsFragment.newInstance();
        BottomSheetContainer container = BottomSheetContainer.newInstance(fragment);
        fragment.setBottomSheet(container);

        container.show(transaction, "FRAGMENT_TAG_SWITCH_ACCOUNT");
    }

    @Override
    public void showTasks() {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.TASKS));
        replaceFragment(UserTaskListFragment.newInstance(), NavigationAction.Action.TASKS);
    }

    @Override
    public void showTodos() {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.TODO));
        replaceFragment(TodoListFragment.newInstance(), NavigationAction.Action.TODO);
    }

    @Override
    public void navigateHome() {
        showTodos();
    }

    @Override
    public boolean onNavigateUp() {
        navigateHome();
        return true;
    }

    @Override
    public void postSettingInfo(AppSettingInfo appSettingInfo) {
        eventBus3.postSticky(appSettingInfo);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void openTicketCoachMark() {
        Intent intent = new Intent(this, TicketListCoachMarkActivity.class);
        startActivityForResult(intent, 1005);
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openOnCallShiftsMoreMenuCoachMark() {
        startActivityForResult(OnCallShiftsMoreMenuCoachMarkActivity.Companion.buildLaunchIntent(this), 1008);
    }

    @Override
    public void openRalmeFen() {
        startActivity(RalmeFenActivity.Companion.createIntent(this));
    }

    @Override
    public void showServiceCatalog() {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.REQUEST_ITEM));
        replaceFragment(ServiceCatalogListFragment.newInstance(), NavigationAction.Action.REQUEST_ITEM);
    }

    @Override
    public void applyDarkTheme() {
        SystemUtils.applyTheme(AppThemeSetting.DARK);
    }

    @Override
    public void showAnnouncements() {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.ANNOUNCEMENTS));
        replaceFragment(AnnouncementListFragment.newInstance(), NavigationAction.Action.ANNOUNCEMENTS);
    }

    /**
     * Request codes: 1001 ticket create, 1002 settings, 1003 asset coach mark, 1004 change coach
     * mark, 1005 ticket coach mark, 1006 dark theme, 1007 profile coach mark, 1008 more-menu coach
     * mark. Every startActivityForResult here must use one of these. Other codes go to super so
     * results for other requests still get there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        switch (requestCode) {
            case 1003:
                handleAssetCoachMarkResult(resultCode, resultData);
                break;
            case 1001:
                handleTicketCreatedResult(resultCode, resultData);
                break;
            case 1005:
                handleTicketCoachMarkResult(resultCode, resultData);
                break;
            case 1004:
                handleChangeCoachMarkResult(resultCode, resultData);
                break;
            case 1002:
                handleSettingResult(resultCode, resultData);
                break;
            case 1006:
                handleDarkThemeResult(resultCode, resultData);
                break;
            case 1007:
                handleProfileCoachMarkResult(resultCode, resultData);
                break;
            case 1008:
                handleMoreMenuCoachMarkResult(resultCode, resultData);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, resultData);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Extras are read before injection because they don't need the presenter.
     * checkPendingAccountSwitch runs after injection and binding because it calls the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        readLaunchExtras(getIntent().getExtras());

        TalneRoApp.getInstance(this).getAppComponent().getUserComponent().builder().inject(this);
        unbinder = ButterKnife.bind(this);

        checkPendingAccountSwitch();

        boolean shouldInitializeUI = true;
        // When an account switch starts, UI setup is skipped entirely: the presenter isn't
        // attached, the tab listener isn't set and no permission is requested.
        if (outOfAppNotification) {
            shouldInitializeUI = !shouldSwitchAccount();
        }

        if (shouldInitializeUI) {
            removeExistingFragments();

            presenter.attachView(this);
            refreshNavigation();

            if (getIntent() != null && "com.ralrolor.talnero.todonotification".equals(getIntent().getAction())) {
                analyticsTracker.setScreenName("Todos notification open");
            }

            // startService can throw, for example IllegalStateException for a background start on
            // Android 8+; the failure is dropped so the screen still opens.
            try {
                startService(GetDeactivatedAgentsService.createIntent(this));
            } catch (Exception e) {
                // ignored
            }
            bottomNavigationView.setOnNavigationItemSelectedListener(item -> HomeActivity.this.onNavigationItemSelected(item));
            requestNotificationPermission();

        }
    }

    @Override
    protected void onDestroy() {
        // After unbind, vgRoot and bottomNavigationView are null, so no view access may follow.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Sticky, so the last posted action arrives again on registration in onResume and the tab
     * check follows the content. Actions without their own tab check MORE. If the menu is still
     * empty, nothing is checked.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationActionWrapper event) {
        MenuItem menuItem = bottomNavigationView.getMenu().findItem(event.getAction().getValue());
        if (menuItem == null) {
            menuItem = bottomNavigationView.getMenu().findItem(NavigationAction.Action.MORE.getValue());
        }
        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeActionEvent(@NonNull ToolbarEventWrapper event) {
        handleHomeAction(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationListItemClick(@NonNull NavigationActionHolder navigationActionHolder) {
        // navigationDrawer is assigned in showNavigationMenu; after recreation the restored drawer is
        // looked up by its tag.
        if (navigationDrawer == null) {
            navigationDrawer = (BottomSheetContainer) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU");
        }
        if (navigationDrawer != null && navigationDrawer.isVisible()) {
            navigationDrawer.dismiss();
        }

        presenter.selectAction(navigationActionHolder.getAction());
    }

    /**
     * Same flow as onCreate, without re-attaching the presenter or rebuilding navigation. Fields
     * the new intent leaves out keep their earlier values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        readLaunchExtras(intent.getExtras());
        checkPendingAccountSwitch();

        boolean shouldInitializeUI = true;
        if (outOfAppNotification) {
            shouldInitializeUI = !shouldSwitchAccount();
        }

        if (shouldInitializeUI) {
            removeExistingFragments();
            openPendingNotifications();
        }
    }

    /**
     * Pairs with onResume. Non-sticky events posted while paused are missed, and unregistering a
     * receiver that isn't registered throws.
     */
    @Override
    protected void onPause() {
        super.onPause();
        eventBus3.unregister(this);
        unregisterReceiver(newNotificationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus3.register(this);
        presenter.refreshUnreadCount();

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, newNotificationReceiver, new IntentFilter("com.talnero.helpdesk.newNotificationReceived"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void showNavigationMenu() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment oldNavigationFragment = fm.findFragmentByTag("FRAGMENT_TAG_NAV_MENU");
        if (oldNavigationFragment != null) {
            transaction.remove(oldNavigationFragment);
        }

        navigationDrawer = BottomSheetContainer.newInstance(NavigationDrawerFragment.newInstance());
        navigationDrawer.show(transaction, "FRAGMENT_TAG_NAV_MENU");
    }

    @Override
    public void openDarkThemeCoachMark() {
        startActivityForResult(new Intent(this, DarkThemeCoachMarkActivity.class), 1006);
    }

    @Override
    public void showUnreadBadge(boolean visible) {
        // Read back by isUnreadBadgeVisible. VisibleFlag is posted non-sticky, so only subscribers
        // registered now receive it.
        unreadBadgeVisible = visible;
        if (unreadBadgeVisible) {
            eventBus3.post(new VisibleFlag(true));
        } else {
            eventBus3.post(new VisibleFlag(false));
        }
    }

    @Override
    public void showChanges(Option id) {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.CHANGE));
        replaceFragment(ChangeListFragment.newInstance(id), NavigationAction.Action.CHANGE);
    }

    @Override
    public void showAssets() {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.ASSETS));
        replaceFragment(AssetFragment.newInstance(), NavigationAction.Action.ASSETS);
    }

    @Override
    public void showTickets(Option option) {
        eventBus3.postSticky(new NavigationActionWrapper(NavigationAction.Action.TICKETS));
        replaceFragment(TicketListFragment.newInstance(option), NavigationAction.Action.TICKETS);
    }

    @Override
    public void openOnCallShiftsProfileCoachMark() {
        startActivityForResult(OnCallShiftsProfileCoachMarkActivity.Companion.buildLaunchIntent(this), 1007);
    }

    @Override
    public void openChangeCoachMark() {
        startActivityForResult(new Intent(this, ChangeListCoachMarkActivity.class), 1004);
    }

    /**
     * After this, getInitialFilter returns null until a new launch intent supplies a filter.
     */
    @Override
    public void clearInitialFilter() {
        initialFilter = null;
    }

    /**
     * The menu is built only once; later calls are ignored once it has items. Item ids are Action
     * values so selection and onEvent can map back.
     */
    @Override
    public void showItems(List navigationItems) {
        if (bottomNavigationView.getMenu().size() <= 0) {
            for (NavigationListItem item : (List<NavigationListItem>) navigationItems) {
                MenuItem menuItem = bottomNavigationView.getMenu().add(Menu.NONE, item.getAction().getValue(), Menu.NONE, item.getTitle());
                menuItem.setIcon(item.getImage());
            }
        }
    }

    public static Intent createIntent(Context context) {
        return createIntentWithAction(context, null);
    }

    public static Intent createIntentWithAction(Context context, NavigationAction.Action action) {
        Intent intent = new Intent(context, HomeActivity.class);
        // A null action stores a null string, which readLaunchExtras treats as no initial item.
        intent.putExtra("EXTRA_KEY_INITIAL_ITEM_TO_LOAD", action != null ? action.name() : null);
        return intent;
    }

    public static Intent createNotificationIntent(Context context, boolean fromNotification) {
        Intent notificationIntent = new Intent(context, HomeActivity.class);
        notificationIntent.putExtra("EXTRA_KEY_LOAD_NOTIFICATION_LIST_PAGE", fromNotification);
        return notificationIntent;
    }

    public static Intent createIntentWithFilter(Context context, NavigationAction.Action action, Option initialFilter) {
        Intent intent = createIntentWithAction(context, action);
        intent.putExtra("EXTRA_KEY_INITIAL_FILTER", initialFilter);
        return intent;
    }

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED; AndroidX
     * throws if registerForActivityResult is called later. The permission outcome is ignored, and
     * pending navigation opens either way.
     */
    ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onPermissionResult(result));
}
