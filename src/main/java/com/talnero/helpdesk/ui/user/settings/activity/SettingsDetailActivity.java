/*
 * Shows the user's settings and acts as the view for a SettingsContract presenter. onCreate
 * injects dependencies, binds views, attaches itself to the presenter, hides every optional
 * section and calls loadSettings, whose answer arrives in showSettings and turns the needed
 * sections back on. Taps and menu items go to the presenter, which calls back through the
 * UserSettingsView methods to open choosers, pickers or other screens. Results return on two
 * paths: the ringtone picker through onActivityResult under request code 1001, and both delegate
 * approvals routes through one registered launcher. The delegate approvals coach mark first brings
 * that row on screen, then measures it and starts an overlay activity.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;
import app.approval.nav.ApprovalNavigator;
import app.base2.BaseActivity;
import app.list.scroll.OnSelectionListener;
import app.routes.AppRoute;
import app.routes.FSFlutterCommonArgs;
import app.settings.SettingsDetailViewModel;
import account.Option;
import notifications.NotificationChannels;
import settings.ui.SettingsComposeHelperKt;
import ui.launcher.ScreenLauncher;
import ui.tracking.ViewEventTracker;
import user.view.UserSettingsView;
import contracts.FlutterResultContract;
import contract.SettingsContract;
import app.template.TemplateRenderer;
import v4.SettingsPreferenceMapper;
import debug.DebugMenu;
import app.settings.AppSettingInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.ViewKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import talnero.libraries.user.data.model.user.User;

import java.util.List;

public class SettingsDetailActivity extends BaseActivity implements UserSettingsView {
    @BindView(R.id.appearance_divider)
    View appearanceDivider;

    @BindView(R.id.avatar_view)
    UserAvatarView avatarView;
    @BindView(R.id.customize_record_list_layout_container)
    FrameLayout customizeRecordListContainer;
    @BindView(R.id.svf_delegate_approvals_loading)
    ComposeView delegateApprovalsComposeView;
    @BindView(R.id.svf_fl_delegated_approvals_loading)
    FrameLayout delegateApprovalsLoaderContainer;
    /**
     * Must be non-null by the time onCreate calls attachView; every tap and menu action is routed
     * through it.
     */
    SettingsContract presenter;
    /**
     * Read by setupToolbar, so it must already be set when onCreate reaches that call.
     */
    User user;
    ScreenLauncher screenLauncher;
    ApprovalNavigator approvalNavigator;
    /**
     * Registered at field initialisation because AndroidX only accepts registerForActivityResult
     * before the activity reaches STARTED. Both Flutter routes (openCreateDelegateApproval and
     * openDelegateApprovalsList) return through this one launcher to handleDelegateApprovalsResult.
     */
    ActivityResultLauncher delegateApprovalsLauncher = registerForActivityResult(
        new FlutterResultContract(), this::handleDelegateApprovalsResult
    );
    @BindView(R.id.helpAndFeedback_settings_lv)
    LinearLayout helpAndFeedback;
    @BindView(R.id.frameLayout_support)
    FrameLayout supportContainer;
    private Unbinder unbinder;
    /**
     * Also read by ScrollChangeListener, which compares the scroll offset with this row's top.
     */
    @BindView(R.id.svf_fl_delegated_approvals)
    FrameLayout flDelegateApprovals;
    /**
     * Shared with ScrollChangeListener, which adds itself to and later removes itself from this
     * view's tree observer.
     */
    @BindView(R.id.settings_detail_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.switch_vibrate)
    Switch sVibrate;

    @BindView(R.id.text_view_customize_asset_display)
    TextView tvCustomizeAssetList;
    @BindView(R.id.svf_tv_delegate_approvals_info)
    TextView tvDelegatedApprovalsInfo;

    @BindView(R.id.toolbar_settings_detail)
    Toolbar toolbar;
    @BindView(R.id.text_view_home_page_name)
    TextView tvHomePageName;
    @BindView(R.id.textView_sound_name)
    TextView tvSoundName;
    @BindView(R.id.text_view_sound_vibrate_combined_option_label_value)
    TextView tvSoundVibrateCombinedOption;
    @BindView(R.id.text_view_support)
    TextView tvSupport;
    @BindView(R.id.text_view_theme_name)
    TextView tvThemeName;
    @BindView(R.id.text_view_user_email)
    TextView tvUserEmail;
    @BindView(R.id.text_view_user_name)
    TextView tvUserName;
    /**
     * setupToolbar hides it for every user type.
     */
    @BindView(R.id.view_group_debugger_holder)
    ViewGroup vgDebuggerHolder;
    @BindView(R.id.view_group_home_page)
    ViewGroup vgHomePage;
    @BindView(R.id.main_container_user_profile)
    ViewGroup vgRoot;
    @BindView(R.id.view_group_sound_vibrate_combined_option)
    ViewGroup vgSoundVibrateCombinedOptionContainer;
    @BindView(R.id.view_group_sound_vibrate_individual_option)
    ViewGroup vgSoundVibrateIndividualOption;
    @BindView(R.id.view_group_theme)
    ViewGroup vgTheme;

    /**
     * Lets ScrollChangeListener, a separate class, reach the private launchCoachMark.
     */
    static void showCoachMarkFor(SettingsDetailActivity activity, View view) {
        activity.launchCoachMark(view);
    }

    /**
     * Carries no extras; onCreate reads nothing from its starting intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, (Class<?>) SettingsDetailActivity.class);
    }

    private void navigateUp() {
        this.presenter.onNavigateUp();
    }

    private void onThemeOptionSelected(Option option) {
        this.presenter.onThemeSelected(option);
    }

    private void onHomePageOptionSelected(Option option) {
        this.presenter.onHomePageSelected(option);
    }

    /**
     * A row with any pixels in the visible area counts as visible and gets its coach mark at once
     * through post. Otherwise a smooth scroll starts towards the row's top and
     * ScrollChangeListener waits for it to arrive, because launchCoachMark measures the row's
     * current screen position and would otherwise measure it off screen.
     */
    private void scrollToDelegateApprovals() {
        if (!isViewVisible(this.flDelegateApprovals)) {
            this.scrollView.smoothScrollTo(0, this.flDelegateApprovals.getTop());
            this.scrollView
                .getViewTreeObserver()
                .addOnScrollChangedListener(new ScrollChangeListener(this));
        } else {
            this.flDelegateApprovals.post(() -> showDelegateCoachMark());
        }
    }

    /**
     * Touches bound views and the user, so onCreate calls it only after ButterKnife.bind.
     * setSupportActionBar turns the toolbar's navigation icon into a menu item that reaches
     * onOptionsItemSelected.
     */
    private void setupToolbar() {
        this.toolbar = findViewById(R.id.toolbar_settings_detail);
        this.toolbar.inflateMenu(R.menu.settings_detail);
        this.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_24dp);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.common_word_settings));
        }
        // Requesters never see the customize-list or support entries.
        if (this.user.getUserType() == User.UserType.REQUESTER) {
            this.customizeRecordListContainer.setVisibility(View.GONE);
            this.supportContainer.setVisibility(View.GONE);
        }
        // The debugger row is hidden for every user type, not only requesters.
        this.vgDebuggerHolder.setVisibility(View.GONE);
    }

    private void showDelegateCoachMark() {
        launchCoachMark(this.flDelegateApprovals);
    }

    /**
     * A chooser already showing under the shared tag is removed in the same transaction that shows
     * the new one, so a repeated tap replaces the sheet instead of stacking another. The theme and
     * home page choosers both use this tag.
     */
    private void showSelvoLin(
        String str,
        List<Option> list,
        OnSelectionListener onSelectionListener
    ) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(
            "FRAGMENT_TAG_OPTION_CHOOSER"
        );
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }
        SelvoLinBottomSheetDialogFragment
            .newInstance(str, list, onSelectionListener, null, false, false)
            .show(beginTransaction, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    /**
     * Only switches sections to visible and never hides them, so it relies on
     * hideOptionalSections having run first. Sound shows either the combined row or the individual
     * ringtone/vibrate row, chosen by getSoundDisplayOption.
     */
    private void bindSettingsState(SettingsDetailViewModel settingsDetailViewModel) {
        ViewEventTracker.setTextValue(this.tvUserName, settingsDetailViewModel.getUsername());
        ViewEventTracker.setTextValue(this.tvUserEmail, settingsDetailViewModel.getUserEmail());
        this.avatarView.loadLargeAvatar(
            settingsDetailViewModel.getAvatarUrl(),
            settingsDetailViewModel.getUsername(),
            null
        );
        // Exactly one of the two sound rows is turned on. Only the individual branch fills the
        // sound name and the vibrate switch; the combined branch sets no text here.
        if (
            settingsDetailViewModel.getSoundDisplayOption() ==
            SettingsDetailViewModel.SoundDisplayOption.COMBINED_OPTION
        ) {
            this.vgSoundVibrateCombinedOptionContainer.setVisibility(View.VISIBLE);
            this.tvSoundVibrateCombinedOption.setVisibility(View.VISIBLE);
        } else {
            this.vgSoundVibrateIndividualOption.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(this.tvSoundName, settingsDetailViewModel.getSoundName());
            ViewEventTracker.setChecked(this.sVibrate, settingsDetailViewModel.isVibrationEnabled());
        }
        // Home page and support stay hidden unless their flags are true, while theme is turned on
        // for every model.
        if (settingsDetailViewModel.isShowHomePageOption()) {
            this.vgHomePage.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(this.tvHomePageName, settingsDetailViewModel.getHomePageName());
        }
        this.vgTheme.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(this.tvThemeName, settingsDetailViewModel.getThemeName());
        if (settingsDetailViewModel.isShowSupportOption()) {
            this.tvSupport.setVisibility(View.VISIBLE);
        }
        // The customize label is rendered through TemplateRenderer on each bind rather than taken
        // from the view model.
        ViewEventTracker.setTextValue(
            this.tvCustomizeAssetList,
            TemplateRenderer.INSTANCE.render(getString(R.string.settings_label_customize_asset_list))
        );
    }

    /**
     * Only a true result from either delegate approvals route makes the presenter refresh; false
     * leaves the screen as it is.
     */
    private void handleDelegateApprovalsResult(Boolean isTrue) {
        if (isTrue) {
            this.presenter.onDelegateApprovalsChanged();
        }
    }

    /**
     * A cancelled picker leaves the ringtone unchanged. The picked URI is null
     * when the user chooses silent.
     */
    private void handleRingtoneResult(int i, Intent intent) {
        if (i == RESULT_OK) {
            Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
            this.presenter.onRingtoneSelected(uri);
        }
    }

    private void onDialogConfirmed(View view) {
        ViewEventTracker.onViewClick(view);
        this.presenter.onLogoutClicked();
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is on screen. The size checks
     * also reject an empty clip, so a row just touching the viewport edge counts as hidden, while
     * a partly visible row counts as visible.
     */
    private boolean isViewVisible(View view) {
        Rect rect = new Rect();
        boolean isVisible = view.getGlobalVisibleRect(rect);
        return isVisible && rect.height() > 0 && rect.width() > 0;
    }

    private void launchCoachMark(View view) {
        int[] iArr = new int[2];
        // Only index 1, the y of the view's top edge on screen, is used.
        view.getLocationOnScreen(iArr);
        int screenHeight = ViewUtils.getScreenHeight(this);
        // Example: a row whose top sits at y 1500 on a 2000 px screen, with 25dp equal to 75 px,
        // gives 75 + 500 = 575.
        int round = Math.round(ViewUtils.dpToPx(25.0f, this));
        // Distance from the view's top to the bottom of the screen, plus a 25dp margin
        startActivity(
            SettingsCoachMarkActivity.createIntent(this, round + (screenHeight - iArr[1]))
        );
    }

    /**
     * Showing and hiding the loader both hide the delegate approvals row and its divider; in this
     * class only setDelegateApprovalsVisible(true) brings them back.
     */
    private void setDelegateApprovalsLoading(boolean z) {
        ViewKt.setVisible(this.delegateApprovalsLoaderContainer, z);
        SettingsComposeHelperKt.setApprovalsLoaderContent(this.delegateApprovalsComposeView, z);
        setDelegateApprovalsVisible(Boolean.FALSE);
    }

    /**
     * Sets every optional row to gone before loadSettings, so bindSettingsState only ever has to
     * turn rows on. The delegate approvals row is left alone here; it follows
     * setDelegateApprovalsVisible.
     */
    private void hideOptionalSections() {
        this.vgSoundVibrateIndividualOption.setVisibility(View.GONE);
        this.tvSoundVibrateCombinedOption.setVisibility(View.GONE);
        this.vgSoundVibrateCombinedOptionContainer.setVisibility(View.GONE);
        this.vgHomePage.setVisibility(View.GONE);
        this.vgTheme.setVisibility(View.GONE);
        this.tvSupport.setVisibility(View.GONE);
        this.delegateApprovalsLoaderContainer.setVisibility(View.GONE);
    }

    @Override
    public void finishWithSettingInfo(AppSettingInfo settingInfo) {
        // Returns the setting info to the screen that started this one for a result, under
        // EXTRA_KEY_SETTING_INFO, then closes.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_SETTING_INFO", settingInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideDelegateApprovalsLoading() {
        setDelegateApprovalsLoading(false);
    }

    @Override
    public void applyTheme(AppThemeSetting appThemeSetting) {
        // Applies the theme first, then refreshes the label from the same setting instead of
        // waiting for another showSettings.
        SystemUtils.applyTheme(appThemeSetting);
        ViewEventTracker.setTextValue(
            this.tvThemeName,
            SettingsPreferenceMapper.getThemeName(this, appThemeSetting)
        );
    }

    @Override
    public void openSupport() {
        startActivity(SupportActivity.createIntent(this));
    }

    @Override
    public void showDelegateApprovalsLoading() {
        setDelegateApprovalsLoading(true);
    }

    @Override
    public void openNotificationChannelSettings() {
        // Opens the platform settings page for the helpdesk notification channel of this package,
        // using the platform's channel settings action and extras.
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        intent.putExtra(
            "android.provider.extra.CHANNEL_ID",
            NotificationChannels.NotificationChannelType.HELPDESK.getChannelId()
        );
        startActivity(intent);
    }

    @Override
    public void showUnexpectedErrorDialog() {
        showMessageDialog(null, getString(R.string.common_error_unexpected), false);
    }

    @Override
    public void showThemeChooser(String str, List list) {
        // The chosen option passes through onThemeOptionSelected to the presenter's
        // onThemeSelected.
        showSelvoLin(
            str,
            list,
            new OnSelectionListener() {
                @Override
                public void onSelected(Option option) {
                    SettingsDetailActivity.this.onThemeOptionSelected(option);
                }
            }
        );
    }

    @Override
    public void openCreateDelegateApproval() {
        FSFlutterCommonArgs args = new FSFlutterCommonArgs(AppRoute.CreateDelegateApprovals.INSTANCE, null, Boolean.FALSE);
        this.delegateApprovalsLauncher.launch(args);
    }

    @Override
    public void showSettings(SettingsDetailViewModel settingsDetailViewModel) {
        bindSettingsState(settingsDetailViewModel);
    }

    @Override
    public void showSoundName(String str) {
        ViewEventTracker.setTextValue(this.tvSoundName, str);
    }

    @Override
    public void openAboutUs() {
        startActivity(SettingsAboutUsScreen.createIntent(this));
    }

    @Override
    public void showHomePageChooser(String str, List list) {
        // The chosen option passes through onHomePageOptionSelected to the presenter's
        // onHomePageSelected.
        showSelvoLin(
            str,
            list,
            new OnSelectionListener() {
                @Override
                public void onSelected(Option option) {
                    SettingsDetailActivity.this.onHomePageOptionSelected(option);
                }
            }
        );
    }

    @Override
    public void openRingtonePicker(String str, String str2) {
        // A null current URI leaves nothing preselected. The picker also lists default and silent
        // entries, and its answer returns to onActivityResult under the same request code 1001.
        Uri uri = str2 != null ? Uri.parse(str2) : null;
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
        intent.putExtra("android.intent.extra.ringtone.TITLE", str);
        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
        intent.putExtra("android.intent.extra.ringtone.TYPE", 2);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void openDelegateApprovalsList() {
        FSFlutterCommonArgs args = new FSFlutterCommonArgs(AppRoute.DelegateApprovalsList.INSTANCE, null, Boolean.FALSE);
        this.delegateApprovalsLauncher.launch(args);
    }

    @Override
    public void showDelegateApprovalsCoachMark() {
        // Posted so scrollToDelegateApprovals reads the row's top and visibility on a later turn
        // of the UI thread, not inside the presenter's call.
        this.scrollView.post(
            new Runnable() {
                @Override
                public final void run() {
                    SettingsDetailActivity.this.scrollToDelegateApprovals();
                }
            }
        );
    }

    @Override
    public void showHomePageName(String str) {
        ViewEventTracker.setTextValue(this.tvHomePageName, str);
    }

    @Override
    public void showDelegateApprovalsInfo(String str) {
        ViewEventTracker.setTextValue(this.tvDelegatedApprovalsInfo, str);
    }

    @OnClick(R.id.text_about_us)
    public void aboutUsClicked() {
        this.presenter.onAboutUsClicked();
    }

    @OnClick(R.id.view_group_debugger_holder)
    public void debuggerClicked() {
        DebugMenu.INSTANCE.open(this);
    }

    @OnClick(R.id.customize_record_list_layout_container)
    public void onCustomizeAssetListClicked() {
        startActivity(SettingsCustomDisplayFieldsActivity.createIntent(this));
    }

    @OnClick(R.id.svf_fl_delegated_approvals)
    public void onDelegateApprovalsClicked() {
        this.presenter.onDelegateApprovalTapped();
    }

    @OnClick(R.id.view_group_sound_vibrate_combined_option)
    public void onSoundVibrateCombinedOptionClicked() {
        this.presenter.onNotificationsClicked();
    }

    @OnClick(R.id.view_group_theme)
    public void onThemeClicked() {
        this.presenter.showThemeOptions();
    }

    @OnClick(R.id.view_group_home_page)
    public void onHomePageClicked() {
        this.presenter.showHomePageOptions();
    }

    @OnClick(R.id.frameLayout_manage_notifications)
    public void allNotificationsClicked() {
        startActivity(NotificationSettingsActivity.createIntent(this));
    }

    @OnClick(R.id.view_group_sound_ringtone)
    public void ringtoneChooserClicked() {
        this.presenter.onRingtoneClicked();
    }

    @OnClick(R.id.text_view_support)
    public void supportClicked() {
        this.presenter.onHelpClicked();
    }

    @OnClick(R.id.switch_vibrate)
    public void vibrateToggleClicked() {
        this.presenter.onVibrateToggled();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 1001, the ringtone picker, is handled here; every other code goes to
        // the superclass.
        if (i != 1001) {
            super.onActivityResult(i, i2, intent);
        } else {
            handleRingtoneResult(i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: views exist only after setContentView, the presenter must be injected
        // before attachView, bound views must exist before setupToolbar and hideOptionalSections
        // touch them, and sections must be hidden before loadSettings shows them again.
        setContentView(R.layout.activity_settings_detail);
        TalneRoApp.get(this).getUserComponent().settingsComponentFactory().create().inject(this);
        this.unbinder = ButterKnife.bind(this);
        this.presenter.attachView(this);
        setupToolbar();
        hideOptionalSections();
        this.presenter.loadSettings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_detail, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before unbind nulls the bound views; a second unbind would
        // throw IllegalStateException from the binding.
        this.presenter.dispose();
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The first id checked leads to navigateUp, the logout id opens a confirmation dialog, and
        // any other id returns false so it is left to other handlers.
        int itemId = menuItem.getItemId();
        if (itemId != 16908332) {
            if (itemId != R.id.menu_settings_logout) {
                return false;
            }
            String string = getString(R.string.talnero_logout_title);
            String string2 = getString(R.string.talnero_logout_message);
            String upperCase = getString(R.string.common_logout).toUpperCase();
            String upperCase2 = getString(R.string.common_dialog_cancel).toUpperCase();
            // Only the confirm button has a handler, which runs onDialogConfirmed; cancel passes
            // null and just closes.
            showAlertDialog(string, string2, upperCase, view -> onDialogConfirmed(view), upperCase2, null, true);
            return true;
        }
        navigateUp();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The logout item is made visible on every menu preparation, for every user type.
        menu.findItem(R.id.menu_settings_logout).setVisible(true);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        // The bound root container; null once unbind has run.
        return this.vgRoot;
    }

    @Override
    public void setDelegateApprovalsVisible(Boolean bool) {
        // The divider follows the row, so both appear or disappear together.
        this.flDelegateApprovals.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        this.appearanceDivider.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
