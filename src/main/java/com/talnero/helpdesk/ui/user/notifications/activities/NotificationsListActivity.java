/*
 * Lists one account's notifications in two tabs, unread and all, each a NotificationsListFragment
 * built for accountId. onCreate binds the views, injects the dependencies and reads the intent
 * extras. It then builds the tabs, unless an out-of-app notification first needs an account
 * switch. The fragments call back through the Listener methods to show or hide the mark-all menu
 * item and to keep the unread count. A banner about disabled push notifications is re-evaluated on
 * every resume. Mark all read asks for confirmation and then hands the work to the unread
 * fragment.
 */
package com.talnero.helpdesk.ui.user.notifications.activities;

import notifications.NotificationChannels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity;
import com.talnero.helpdesk.ui.user.notifications.fragments.NotificationsListFragment;
import com.talnero.helpdesk.ui.user.settings.activity.NotificationSettingsActivity;
import com.google.android.material.tabs.TabLayout;

import talnero.libraries.common.ui.view.customview.PushNotificationDisabledBannerView;

import java.util.ArrayList;

import javax.inject.Inject;

import app.adapter2.TabPagerAdapter;
import app.base2.BaseActivity;
import app.account.AccountDetailView;
import app.pushnotification.PushNotificationDisabledView;
import app.analytics2.AnalyticsTracker;
import app.core.AppSwitcherIntentStore;
import app.logging.Logger2;
import ui.tracking.ViewEventTracker;

public class NotificationsListActivity extends BaseActivity implements NotificationsListFragment.Listener,
        AccountDetailView {
    public static final String TAG = "NotificationsListActivity";

    @BindView(R.id.root)
    ViewGroup vgRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vNotificationDisabledBanner)
    PushNotificationDisabledBannerView vNotificationDisabledBanner;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Starts with empty lists, and setupTabs fills it with the two fragments.
     */
    private TabPagerAdapter pagerAdapter;

    private NotificationsListFragment unreadFragment;
    private NotificationsListFragment allFragment;

    /**
     * Static, so the count is shared by every instance of this screen and outlives it.
     */
    private static long unreadCount;
    private Unbinder unbinder;
    /**
     * Read by onPrepareOptionsMenu to show or hide the mark-all item.
     */
    private boolean markAllVisible;

    /**
     * Replaced in readIntentExtras by the accountId extra, which is null when the intent does not
     * carry one.
     */
    private String accountId = "";
    private boolean isOutOfAppNotification;

    /**
     * These fields are filled by the inject call in onCreate and are null before it.
     */
    @Inject
    NotificationChannels pushNotificationManager;
    @Inject
    PushNotificationDisabledView accountSwitcher;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Keeps the banner-view analytics event to one per activity instance, even though
     * updateBannerVisibility runs on every resume.
     */
    private boolean pushBannerTracked = false;

    private void readIntentExtras() {
        accountId = getIntent().getStringExtra("accountId");
        isOutOfAppNotification = getIntent().getBooleanExtra("isOutOfAppNotification", false);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(2131231152);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131887171));
        }

        // A limit of 2 keeps both tab fragments alive while the other tab is shown.
        vpPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>());
        vpPager.setAdapter(pagerAdapter);
        tlTabs.setupWithViewPager(vpPager);
    }

    private void onDismissBannerClicked(View view) {
        ViewEventTracker.onViewClick(view);
        // Records the dismissal through accountSwitcher and hides the banner at once, without
        // waiting for the next resume.
        accountSwitcher.dismissPushNotificationDisabledBanner();
        vNotificationDisabledBanner.setVisibility(View.GONE);
    }

    private void onEnablePushClicked(View view) {
        ViewEventTracker.onViewClick(view);
        analyticsTracker.setScreenName("Notifications - Click - EnablePush");
        // Opens the system settings, and on return onResume hides the banner if notifications have
        // been enabled.
        pushNotificationManager.openAppNotificationSettings(this);
    }

    private void onMarkAllClicked(View view) {
        ViewEventTracker.onViewClick(view);
        unreadFragment.markAllNotificationsRead();
    }

    private void showMarkAllDialog() {
        // Only the positive button acts, by running onMarkAllClicked, and the negative button has
        // a null listener.
        showAlertDialog(getString(2131887118),
                null,
                getString(2131886821).toUpperCase(),
                this::onMarkAllClicked,
                getString(2131886789).toUpperCase(),
                null,
                false);
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Here, unreadFragment and allFragment are bound to notifications of accountId
     */
    private void setupTabs() {
        // Clearing the adapter first means that calling this again replaces the two tabs instead
        // of adding duplicates.
        tlTabs.setVisibility(View.VISIBLE);
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }

        unreadFragment = NotificationsListFragment.newInstance(accountId, NotificationsListFragment.ReadFilterType.UNREAD);
        pagerAdapter.addFragment(unreadFragment, getString(2131887146).toUpperCase());

        allFragment = NotificationsListFragment.newInstance(accountId, NotificationsListFragment.ReadFilterType.ALL);
        pagerAdapter.addFragment(allFragment, getString(2131886553).toUpperCase());

        // Opens on the unread tab without a scroll animation.
        vpPager.setCurrentItem(pagerAdapter.getItemPosition(unreadFragment), false);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    private boolean checkAccountSwitch() {
        Logger2.d(TAG, "Check if account switching is needed");
        // Passes accountId and the launching intent to accountSwitcher, and the result decides in
        // onCreate whether the tabs are built.
        return accountSwitcher.onAccountSwitchNotification(this, accountId, getIntent());
    }

    private void trackBannerViewed() {
        if (!pushBannerTracked) {
            analyticsTracker.setScreenName("Notifications - View - PushDisabledBanner");
            pushBannerTracked = true;
        }
    }

    // region ======================================================================= Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492941);
        unbinder = ButterKnife.bind(this);

        // Must run before any use of accountSwitcher, pushNotificationManager or analyticsTracker
        // below.
        TalneRoApp.get(this).getUserComponent().notificationsListComponent().create().inject(this);

        setupToolbar();

        // accountId and the out-of-app flag have to be read before the account-switch handling and
        // setupTabs, which both use them.
        readIntentExtras();

        doNothing();

        setupBannerListeners();

        handleAccountSwitchIntent();

        // Handle account switching if needed
        // Only out-of-app notifications need handling
        boolean isSwitchingAccount = isOutOfAppNotification && checkAccountSwitch();
        // Tabs are built unless both conditions hold. An in-app launch builds them without calling
        // checkAccountSwitch. An out-of-app launch with no switch needed builds them too. An
        // out-of-app launch that triggers a switch skips both attachView and setupTabs.
        if (!isOutOfAppNotification || !isSwitchingAccount) {
            accountSwitcher.attachView(this);
            setupTabs();
        }
    }

    /**
     * Handle cases where now an intent from {@link AppSwitcherIntentStore} is present
     * in Shared Pref, and need to delete the intent information from Shared Pref in case the new
     * intent from Shared Pref is targeted to this Activity.
     */
    private void handleAccountSwitchIntent() {
        // The stored intent is cleared only when all of these hold: it targets this activity, it
        // names a non-empty account, and that account no longer needs switching. In every other
        // case it stays stored.
        AppSwitcherIntentStore store = AppSwitcherIntentStore.INSTANCE;
        Intent storedIntent = store.restoreIntent(this);
        if (storedIntent != null) {
            String targetAccountId = storedIntent.getStringExtra("accountId");
            String targetClassName = storedIntent.getComponent().getClassName();
            if (!TextUtils.isEmpty(targetAccountId) && targetClassName != null
                    && NotificationsListActivity.class.getName().equals(targetClassName)) {
                if (!accountSwitcher.isAccountSwitchRequired(targetAccountId)) {
                    Logger2.d(TAG, "An intent is present and correctly intended, and switching is done too, so cleaning shared pref.");
                    store.clearStoredIntent(this);
                }
            }
        }
    }

    private void setupBannerListeners() {
        vNotificationDisabledBanner.setOnDismissClickListener(this::onDismissBannerClicked);
        vNotificationDisabledBanner.setOnEnableClickListener(this::onEnablePushClicked);
    }

    private void updateBannerVisibility() {
        // Shown only when system notifications are off and accountSwitcher allows the banner,
        // otherwise it is hidden.
        if (!pushNotificationManager.areNotificationsEnabled() && accountSwitcher.canShowPushNotificationDisabledBanner()) {
            trackBannerViewed();
            vNotificationDisabledBanner.setVisibility(View.VISIBLE);
        } else {
            vNotificationDisabledBanner.setVisibility(View.GONE);
        }
    }

    private void doNothing() {
        // do nothing
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run on each resume so the banner reflects changes the user made in the system settings.
        updateBannerVisibility();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(2131623957, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem markRead = menu.findItem(R.id.menu_item_mark_all);
        // The item follows markAllVisible, which is set by showMarkAllRead and hideMarkAllRead. Each
        // of those calls invalidates the menu so this runs again.
        markRead.setVisible(this.markAllVisible);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields before accountSwitcher detaches and the superclass
        // is destroyed.
        unbinder.unbind();
        accountSwitcher.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                closeScreen();
                break;
            case R.id.menu_item_mark_all:
                showMarkAllDialog();
                break;
            case R.id.menu_item_settings:
                openSettings();
                break;
            default:
                // Returning false for other ids leaves the item to the default handling.
                handled = false;
                break;
        }
        return handled;
    }

    // endregion ==================================================================

    private void openSettings() {
        analyticsTracker.setScreenName("Notifications - Click - Settings Icon");
        startActivity(NotificationSettingsActivity.createIntent(this));
    }

    // region ======================================================================= Listener
    @Override
    public void setUnreadCount(long newCount) {
        // The count is stored, but the title is reset to the same fixed string and does not show
        // it.
        unreadCount = newCount;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131887171));
        }
    }


    @Override
    public void showMarkAllRead() {
        markAllVisible = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void hideMarkAllRead() {
        markAllVisible = false;
        supportInvalidateOptionsMenu();
    }


    @Override
    public void onNotificationRead() {
        // Decrements without going below zero: 3 becomes 2, and 0 stays 0.
        unreadCount = unreadCount != 0 ? unreadCount - 1 : 0;
    }

    @Override
    public void openLoginDomain() {
        Intent intent = LoginDomainActivity.newIntent(this, null);
        // No transition animation, and finish removes this screen so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationsListActivity.class);
    }
}
