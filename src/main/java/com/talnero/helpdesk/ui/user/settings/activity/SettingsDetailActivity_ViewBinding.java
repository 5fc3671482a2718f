/*
 * Connects SettingsDetailActivity's view fields and tap handlers to the inflated layout and later
 * releases them. The constructor finds each view by id and stores it in the activity field. For
 * tap targets it also keeps its own reference and installs a listener that calls the matching
 * activity method. unbind nulls those activity fields, detaches every listener through the kept
 * references and clears target, so a second unbind throws IllegalStateException. ButterKnife.bind
 * in onCreate and unbinder.unbind in onDestroy are the two ends of this lifecycle.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class SettingsDetailActivity_ViewBinding implements Unbinder {

    /**
     * Views kept only so unbind can clear their click listeners; three of them have no matching
     * activity field.
     */
    private View allNotificationsView;
    private View aboutUsView;
    private View customizeAssetListView;
    private View delegateApprovalsView;
    /**
     * Cleared by unbind and then serves as its already-unbound flag.
     */
    private SettingsDetailActivity target;
    private View homePageView;
    private View ringtoneChooserView;
    private View soundVibrateCombinedView;
    private View themeView;
    private View vibrateToggleView;
    private View debuggerView;
    private View supportView;

    /**
     * Must run on the main thread, since it reads views and sets click listeners. Every lookup is
     * required: a missing id throws with a message naming the field, so a layout lacking one of
     * these views fails here instead of later with null.
     */
    @UiThread
    public SettingsDetailActivity_ViewBinding(final SettingsDetailActivity settingsDetailActivity, View view) {
        this.target = settingsDetailActivity;
        // vgRoot is what the activity returns from getRootView.
        settingsDetailActivity.vgRoot =
            (ViewGroup)Utils.findRequiredViewAsType(view, R.id.main_container_user_profile, "field 'vgRoot'", ViewGroup.class);
        settingsDetailActivity.toolbar =
            (Toolbar)Utils.findRequiredViewAsType(view, R.id.toolbar_settings_detail, "field 'toolbar'", Toolbar.class);
        settingsDetailActivity.avatarView =
            (UserAvatarView)Utils.findRequiredViewAsType(view, R.id.avatar_view, "field 'avatarView'", UserAvatarView.class);
        settingsDetailActivity.tvUserName =
            (TextView)Utils.findRequiredViewAsType(view, R.id.text_view_user_name, "field 'tvUserName'", TextView.class);
        settingsDetailActivity.tvUserEmail =
            (TextView)Utils.findRequiredViewAsType(view, R.id.text_view_user_email, "field 'tvUserEmail'", TextView.class);
        // The individual sound row gets no click handler; its ringtone row and vibrate switch are
        // bound to their own handlers below.
        settingsDetailActivity.vgSoundVibrateIndividualOption = (ViewGroup)Utils.findRequiredViewAsType(
            view,
            R.id.view_group_sound_vibrate_individual_option,
            "field 'vgSoundVibrateIndividualOption'",
            ViewGroup.class
        );
        // A view that is both a field and a tap target is looked up once and then cast, so the
        // field and the listener share one object.
        View view2 = Utils.findRequiredView(
            view,
            R.id.view_group_sound_vibrate_combined_option,
            "field 'vgSoundVibrateCombinedOptionContainer' and method 'onSoundVibrateCombinedOptionClicked'"
        );
        settingsDetailActivity.vgSoundVibrateCombinedOptionContainer =
            (ViewGroup)Utils.castView(
                view2,
                R.id.view_group_sound_vibrate_combined_option,
                "field 'vgSoundVibrateCombinedOptionContainer'",
                ViewGroup.class
            );
        // Kept so unbind can detach the listener after the activity field has been nulled.
        this.soundVibrateCombinedView = view2;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a double tap
        // runs the handler once.
        view2.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.onSoundVibrateCombinedOptionClicked();
                }
            }
        );
        // Written by bindSettingsState and again by showSoundName.
        settingsDetailActivity.tvSoundName =
            (TextView)Utils.findRequiredViewAsType(view, R.id.textView_sound_name, "field 'tvSoundName'", TextView.class);
        View view4 = Utils.findRequiredView(
            view,
            R.id.switch_vibrate,
            "field 'sVibrate' and method 'vibrateToggleClicked'"
        );
        settingsDetailActivity.sVibrate =
            (Switch)Utils.castView(view4, R.id.switch_vibrate, "field 'sVibrate'", Switch.class);
        this.vibrateToggleView = view4;
        // The switch has already flipped its checked state when this fires; vibrateToggleClicked
        // passes no checked state to the presenter.
        view4.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.vibrateToggleClicked();
                }
            }
        );
        // Made visible only in the combined sound branch of bindSettingsState.
        settingsDetailActivity.tvSoundVibrateCombinedOption = (TextView)Utils.findRequiredViewAsType(
            view,
            R.id.text_view_sound_vibrate_combined_option_label_value,
            "field 'tvSoundVibrateCombinedOption'",
            TextView.class
        );
        View view3 = Utils.findRequiredView(
            view,
            R.id.view_group_home_page,
            "field 'vgHomePage' and method 'onHomePageClicked'"
        );
        settingsDetailActivity.vgHomePage =
            (ViewGroup)Utils.castView(view3, R.id.view_group_home_page, "field 'vgHomePage'", ViewGroup.class);
        this.homePageView = view3;
        // The home page row starts hidden and is tappable only after isShowHomePageOption turns it
        // on.
        view3.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.onHomePageClicked();
                }
            }
        );
        settingsDetailActivity.tvHomePageName =
            (TextView)Utils.findRequiredViewAsType(view, R.id.text_view_home_page_name, "field 'tvHomePageName'", TextView.class);
        View view6 = Utils.findRequiredView(
            view,
            R.id.view_group_theme,
            "field 'vgTheme' and method 'onThemeClicked'"
        );
        settingsDetailActivity.vgTheme =
            (ViewGroup)Utils.castView(view6, R.id.view_group_theme, "field 'vgTheme'", ViewGroup.class);
        this.themeView = view6;
        // The theme row is the one optional section bindSettingsState turns on for every model.
        view6.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.onThemeClicked();
                }
            }
        );
        settingsDetailActivity.tvThemeName =
            (TextView)Utils.findRequiredViewAsType(view, R.id.text_view_theme_name, "field 'tvThemeName'", TextView.class);
        View view5 = Utils.findRequiredView(
            view,
            R.id.svf_fl_delegated_approvals,
            "field 'flDelegateApprovals' and method 'onDelegateApprovalsClicked'"
        );
        settingsDetailActivity.flDelegateApprovals =
            (FrameLayout)Utils.castView(view5, R.id.svf_fl_delegated_approvals, "field 'flDelegateApprovals'", FrameLayout.class);
        this.delegateApprovalsView = view5;
        // Taps go to onDelegateApprovalTapped; this same view is the row ScrollChangeListener
        // measures for the coach mark.
        view5.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.onDelegateApprovalsClicked();
                }
            }
        );
        settingsDetailActivity.tvDelegatedApprovalsInfo = (TextView)Utils.findRequiredViewAsType(
            view,
            R.id.svf_tv_delegate_approvals_info,
            "field 'tvDelegatedApprovalsInfo'",
            TextView.class
        );
        // Plain View, so no cast; it shows and hides together with the delegate approvals row.
        settingsDetailActivity.appearanceDivider =
            Utils.findRequiredView(view, R.id.appearance_divider, "field 'appearanceDivider'");
        // Cast to LinearLayout; a different view type under this id fails here with the field
        // name.
        settingsDetailActivity.helpAndFeedback = (LinearLayout)Utils.findRequiredViewAsType(
            view,
            R.id.helpAndFeedback_settings_lv,
            "field 'helpAndFeedback'",
            LinearLayout.class
        );
        View view8 = Utils.findRequiredView(
            view,
            R.id.text_view_support,
            "field 'tvSupport' and method 'supportClicked'"
        );
        settingsDetailActivity.tvSupport =
            (TextView)Utils.castView(view8, R.id.text_view_support, "field 'tvSupport'", TextView.class);
        this.supportView = view8;
        // The support text itself is the tap target, so it cannot be tapped while
        // hideOptionalSections keeps it gone.
        view8.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.supportClicked();
                }
            }
        );
        settingsDetailActivity.tvCustomizeAssetList = (TextView)Utils.findRequiredViewAsType(
            view,
            R.id.text_view_customize_asset_display,
            "field 'tvCustomizeAssetList'",
            TextView.class
        );
        View view7 = Utils.findRequiredView(
            view,
            R.id.view_group_debugger_holder,
            "field 'vgDebuggerHolder' and method 'debuggerClicked'"
        );
        settingsDetailActivity.vgDebuggerHolder =
            (ViewGroup)Utils.castView(view7, R.id.view_group_debugger_holder, "field 'vgDebuggerHolder'", ViewGroup.class);
        this.debuggerView = view7;
        // The listener is installed even though setupToolbar hides this holder for every user.
        view7.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.debuggerClicked();
                }
            }
        );
        // Hidden for requesters in setupToolbar; it has no click handler of its own.
        settingsDetailActivity.supportContainer =
            (FrameLayout)Utils.findRequiredViewAsType(view, R.id.frameLayout_support, "field 'supportContainer'", FrameLayout.class);
        View view9 = Utils.findRequiredView(
            view,
            R.id.customize_record_list_layout_container,
            "field 'customizeRecordListContainer' and method 'onCustomizeAssetListClicked'"
        );
        settingsDetailActivity.customizeRecordListContainer = (FrameLayout)Utils.castView(
            view9,
            R.id.customize_record_list_layout_container,
            "field 'customizeRecordListContainer'",
            FrameLayout.class
        );
        this.customizeAssetListView = view9;
        // This container is also hidden for requesters, so its tap reaches
        // onCustomizeAssetListClicked only for other user types.
        view9.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.onCustomizeAssetListClicked();
                }
            }
        );
        // This loader container and the compose view below are switched together by
        // setDelegateApprovalsLoading.
        settingsDetailActivity.delegateApprovalsLoaderContainer = (FrameLayout)Utils.findRequiredViewAsType(
            view,
            R.id.svf_fl_delegated_approvals_loading,
            "field 'delegateApprovalsLoaderContainer'",
            FrameLayout.class
        );
        settingsDetailActivity.delegateApprovalsComposeView = (ComposeView)Utils.findRequiredViewAsType(
            view,
            R.id.svf_delegate_approvals_loading,
            "field 'delegateApprovalsComposeView'",
            ComposeView.class
        );
        // Used by the coach mark flow, which scrolls it and observes its scroll changes.
        settingsDetailActivity.scrollView = (NestedScrollView)Utils.findRequiredViewAsType(
            view,
            R.id.settings_detail_scroll_view,
            "field 'scrollView'",
            NestedScrollView.class
        );
        // The last three targets have no activity field; this binding holds their only reference,
        // which unbind uses to detach them.
        View view10 = Utils.findRequiredView(
            view,
            R.id.frameLayout_manage_notifications,
            "method 'allNotificationsClicked'"
        );
        this.allNotificationsView = view10;
        view10.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.allNotificationsClicked();
                }
            }
        );
        View view11 = Utils.findRequiredView(
            view,
            R.id.view_group_sound_ringtone,
            "method 'ringtoneChooserClicked'"
        );
        this.ringtoneChooserView = view11;
        view11.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.ringtoneChooserClicked();
                }
            }
        );
        View view12 = Utils.findRequiredView(
            view,
            R.id.text_about_us,
            "method 'aboutUsClicked'"
        );
        this.aboutUsView = view12;
        // About us taps reach the presenter first instead of opening the screen directly.
        view12.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    settingsDetailActivity.aboutUsClicked();
                }
            }
        );
    }

    @Override
    public void unbind() {
        // Reads target into a local so the null check and the clearing below work on one value.
        SettingsDetailActivity settingsDetailActivity = this.target;
        if (settingsDetailActivity != null) {
            // Nulling target first makes any second call fall through to the exception below.
            this.target = null;
            // Every bound activity field is cleared, so activity code touching a view after unbind
            // meets null.
            settingsDetailActivity.vgRoot = null;
            settingsDetailActivity.toolbar = null;
            settingsDetailActivity.avatarView = null;
            settingsDetailActivity.tvUserName = null;
            settingsDetailActivity.tvUserEmail = null;
            settingsDetailActivity.vgSoundVibrateIndividualOption = null;
            settingsDetailActivity.vgSoundVibrateCombinedOptionContainer = null;
            settingsDetailActivity.tvSoundName = null;
            settingsDetailActivity.sVibrate = null;
            settingsDetailActivity.tvSoundVibrateCombinedOption = null;
            settingsDetailActivity.vgHomePage = null;
            settingsDetailActivity.tvHomePageName = null;
            settingsDetailActivity.vgTheme = null;
            settingsDetailActivity.tvThemeName = null;
            settingsDetailActivity.flDelegateApprovals = null;
            settingsDetailActivity.tvDelegatedApprovalsInfo = null;
            settingsDetailActivity.appearanceDivider = null;
            settingsDetailActivity.helpAndFeedback = null;
            settingsDetailActivity.tvSupport = null;
            settingsDetailActivity.tvCustomizeAssetList = null;
            settingsDetailActivity.vgDebuggerHolder = null;
            settingsDetailActivity.supportContainer = null;
            settingsDetailActivity.customizeRecordListContainer = null;
            settingsDetailActivity.delegateApprovalsLoaderContainer = null;
            settingsDetailActivity.delegateApprovalsComposeView = null;
            settingsDetailActivity.scrollView = null;
            // Listeners are removed through the kept references, which still point at the views
            // after the activity fields were nulled.
            this.soundVibrateCombinedView.setOnClickListener(null);
            this.soundVibrateCombinedView = null;
            this.vibrateToggleView.setOnClickListener(null);
            this.vibrateToggleView = null;
            this.homePageView.setOnClickListener(null);
            this.homePageView = null;
            this.themeView.setOnClickListener(null);
            this.themeView = null;
            this.delegateApprovalsView.setOnClickListener(null);
            this.delegateApprovalsView = null;
            this.supportView.setOnClickListener(null);
            this.supportView = null;
            this.debuggerView.setOnClickListener(null);
            this.debuggerView = null;
            this.customizeAssetListView.setOnClickListener(null);
            this.customizeAssetListView = null;
            this.allNotificationsView.setOnClickListener(null);
            this.allNotificationsView = null;
            this.ringtoneChooserView.setOnClickListener(null);
            this.ringtoneChooserView = null;
            this.aboutUsView.setOnClickListener(null);
            this.aboutUsView = null;
            return;
        }
        // Reached only when unbind runs on a binding that is already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
