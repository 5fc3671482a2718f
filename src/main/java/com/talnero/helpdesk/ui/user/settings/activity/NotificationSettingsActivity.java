/*
 * Shows and edits the user's push notification preferences. onCreate inflates, injects, binds and
 * labels the views, hiding groups based on the presenter's ESM, change-feature and agent checks,
 * and then attaches the presenter, which fills the switches through showNotificationSettings. Each
 * switch tap sends one string key and the switch's new checked state to
 * presenter.onNotificationToggled. The on-call Do Not Disturb bypass and sound are not saved
 * through the presenter: refreshDndState reads them from the CRITICAL notification channel on
 * every resume, and the user can only change them in system settings.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.analytics2.AnalyticsTracker;
import app.base2.BaseActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import app.settings.NotificationSettings;
import notification.TodoNotificationEnabler;
import notifications.NotificationChannels;
import contract.NotificationSettingsContract;
import app.notifications2.ChannelSoundsKt;
import app.template.TemplateRenderer;
import user.view.UserDetailView;
import ui.tracking.ViewEventTracker;

import talnero.libraries.common.ui.view.customview.PushNotificationDisabledBannerView;

/**
 * Screen for per-event push notification switches plus the on-call alert channel's Do Not Disturb
 * bypass and sound. The switch values come from the presenter through showNotificationSettings,
 * and each tap writes back one setting key.
 */
public class NotificationSettingsActivity extends BaseActivity implements UserDetailView {
    /**
     * Set by ButterKnife.bind in onCreate and used in onDestroy to release the bound view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.changeSettingLabel)
    TextView changeSettingLabel;
    @BindView(R.id.changeNotificationLayout)
    LinearLayout changeNotificationLayout;
    @BindView(R.id.delegateSettingLabel)
    TextView delegateSettingLabel;
    @BindView(R.id.delegationNotifiEnabledContainer)
    LinearLayout delegationNotifiEnabledContainer;
    @BindView(R.id.isChangeApprovalAssignedToMeNotifEnabled)
    Switch isChangeApprovalAssignedToMeNotifEnabled;
    @BindView(R.id.isChangeApprovedOrRejectedNotifEnabled)
    Switch isChangeApprovedOrRejectedNotifEnabled;
    @BindView(R.id.isChangeApprovedOrRejectedNotifEnabledContainer)
    FrameLayout isChangeApprovedOrRejectedNotifEnabledContainer;
    @BindView(R.id.isDelegateApprovalNotifEnabled)
    Switch isDelegateApprovalNotifEnabled;
    @BindView(R.id.isOcsAllowInDnd)
    Switch isOcsAllowInDnd;
    @BindView(R.id.isOcsNotifEnabled)
    Switch isOcsNotifEnabled;
    @BindView(R.id.isServiceRequestsApprovalRejectionNotifEnabled)
    Switch isServiceRequestsApprovalRejectionNotifEnabled;
    @BindView(R.id.isServiceRequestsApprovalRejectionNotifEnabledContainer)
    FrameLayout isServiceRequestsApprovalRejectionNotifEnabledContainer;
    @BindView(R.id.isServiceRequestsNewApprovalNotifEnabled)
    Switch isServiceRequestsNewApprovalNotifEnabled;
    @BindView(R.id.isTicketAssignedToGroupNotifEnabled)
    Switch isTicketAssignedToGroupNotifEnabled;
    @BindView(R.id.isTicketAssignedToGroupNotifEnabledContainer)
    FrameLayout isTicketAssignedToGroupNotifEnabledContainer;
    @BindView(R.id.isTicketAssignedToMeNotifEnabled)
    Switch isTicketAssignedToMeNotifEnabled;
    @BindView(R.id.isTicketAssignedToMeNotifEnabledContainer)
    FrameLayout isTicketAssignedToMeNotifEnabledContainer;
    @BindView(R.id.isTicketNewCreatedNotifEnabled)
    Switch isTicketNewCreatedNotifEnabled;
    @BindView(R.id.isTicketNewResponseNotifEnabled)
    Switch isTicketNewResponseNotifEnabled;
    @BindView(R.id.isTicketStatusUpdateNotifEnabled)
    Switch isTicketStatusUpdateNotifEnabled;
    @BindView(R.id.isTodosDailyNotifiEnabled)
    Switch isTodosDailyNotifiEnabled;
    @BindView(R.id.isTodosDailyNotifiEnabledContainer)
    LinearLayout isTodosDailyNotifiEnabledContainer;
    @BindView(R.id.ocsNotificationLayout)
    ViewGroup ocsNotificationLayout;
    @BindView(R.id.serviceRequestSettingLabel)
    TextView serviceRequestSettingLabel;
    @BindView(R.id.ticketsSettingLabel)
    TextView ticketsSettingLabel;
    @BindView(R.id.todoSettingLabel)
    TextView todoSettingLabel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvOcsSound)
    TextView tvOcsSound;
    @BindView(R.id.vNotificationDisabledBanner)
    PushNotificationDisabledBannerView vNotificationDisabledBanner;
    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;

    /**
     * Despite its name, this handles more than Do Not Disturb: it reports whether app
     * notifications are enabled, returns the CRITICAL channel, and opens the system settings pages
     * for the app and for that channel.
     */
    @Inject
    NotificationChannels dndManager;
    @Inject
    NotificationSettingsContract presenter;

    @Inject
    AnalyticsTracker analytics;

    /**
     * Instance state, so the banner view event is logged at most once per activity instance even
     * though refreshDndState runs on every resume while notifications stay off.
     */
    private boolean isBannerTracked = false;

    /**
     * Handles taps on the banner's enable button. It logs the tap and sends the user to the
     * app-level notification settings; when the user returns, onResume re-checks the state and
     * hides the banner if push was turned on.
     */
    private void onEnablePushClicked(View v) {
        ViewEventTracker.onViewClick(v);
        analytics.setScreenName("NotificationSettings - Click - EnablePush");
        requestEnablePush();
    }

    /**
     * Positive button of the bypass prompt. The bypass flag belongs to the CRITICAL channel, so
     * this screen can only send the user to that channel's system page, not set the flag itself.
     */
    private void onGoToDndSettingsClicked(View v) {
        ViewEventTracker.onViewClick(v);
        analytics.setScreenName("NotificationSettings - Click - GoToDNDSettings");
        dndManager.openNotificationSettings(this, NotificationChannels.NotificationChannelType.CRITICAL);
    }

    /**
     * Negative button of the bypass prompt. Nothing is changed, but the screen re-reads the
     * channel so the switch again shows the real system value.
     */
    private void onDndOverrideGoBackClicked(View v) {
        ViewEventTracker.onViewClick(v);
        analytics.setScreenName("NotificationSettings - Click - DNDOverrideGoBack");
        refreshDndState();
    }

    /**
     * Closing the screen is left to the presenter; finishScreen is the callback that actually
     * calls finish().
     */
    private void navigateBack() {
        presenter.onNavigateBack();
    }

    /**
     * Syncs the UI with system state rather than with presenter data. The banner shows when app
     * notifications are off, the switch mirrors the channel's canBypassDnd, and the label shows
     * the channel's sound title. It runs from onResume, so changes made in system settings appear
     * as soon as the user comes back.
     */
    private void refreshDndState() {
        if (!dndManager.areNotificationsEnabled()) {
            trackBannerShown();
            vNotificationDisabledBanner.setVisibility(View.VISIBLE);
        } else {
            vNotificationDisabledBanner.setVisibility(View.GONE);
        }

        NotificationChannel channel = dndManager.getChannel(NotificationChannels.NotificationChannelType.CRITICAL);
        // isOcsAllowInDnd has no click handler of its own because taps go to ocsAllowInDndButton,
        // so only this line sets its state.
        ViewEventTracker.setChecked(isOcsAllowInDnd, channel.canBypassDnd());

        String soundTitle = ChannelSoundsKt.getSoundTitle(channel, this);
        ViewEventTracker.setTextValue(tvOcsSound, soundTitle);
    }

    private void trackBannerShown() {
        if (!isBannerTracked) {
            analytics.setScreenName("NotificationSettings - View - PushDisabledBanner");
            isBannerTracked = true;
        }
    }

    /**
     * The banner reports only the enable action, which is forwarded to onEnablePushClicked along
     * with the tapped view.
     */
    private void setupBannerListener() {
        vNotificationDisabledBanner.setOnEnableClickListener(view -> onEnablePushClicked(view));
    }

    /**
     * A plain explicit intent with no extras; the screen loads its values through the presenter
     * instead of taking them from the caller.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingsActivity.class);
    }

    private void requestEnablePush() {
        dndManager.openAppNotificationSettings(this);
    }

    /**
     * The current bypass value decides both the logged event and the prompt title, because the tap
     * means the user wants to flip it. For example, canBypassDnd true logs "AllowDNDOverrideFalse"
     * and shows the stop title, while false logs "AllowDNDOverrideTrue" and shows the start title.
     * Either way the user is sent to channel settings or back.
     */
    private void showDndOverrideDialog() {
        boolean canBypassDnd = dndManager.getChannel(NotificationChannels.NotificationChannelType.CRITICAL).canBypassDnd();
        analytics.setScreenName(canBypassDnd ? "NotificationSettings - Toggle - AllowDNDOverrideFalse" :
                "NotificationSettings - Toggle - AllowDNDOverrideTrue");
        analytics.setScreenName("NotificationSettings - View - DNDOverridePrompt");
        showAlertDialog(
                getString(canBypassDnd ? R.string.ocs_on_stop_notify_title : R.string.ocs_on_start_notify_title),
                getString(R.string.ocs_on_notify_body),
                getString(R.string.redirect_full),
                view -> onGoToDndSettingsClicked(view),
                getString(R.string.go_back_anyway),
                view -> onDndOverrideGoBackClicked(view),
                false
        );
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.setting_notification_hint));
        }
        this.toolbar.setBackgroundColor(getResources().getColor(R.color.co2_gray_0));

        ViewEventTracker.setTextValue(ticketsSettingLabel, TemplateRenderer.INSTANCE.render(getString(R.string.tickets)));
        ViewEventTracker.setTextValue(
                isTicketStatusUpdateNotifEnabled,
                TemplateRenderer.INSTANCE.render(getString(R.string.status_update_on_ticket))
        );
        ViewEventTracker.setTextValue(
                isTicketNewResponseNotifEnabled,
                TemplateRenderer.INSTANCE.render(getString(R.string.new_response_to_assigned_ticket))
        );
        ViewEventTracker.setTextValue(
                isTicketNewCreatedNotifEnabled,
                TemplateRenderer.INSTANCE.render(getString(R.string.new_ticket_created_in_assigned_group))
        );
        ViewEventTracker.setTextValue(
                isTicketAssignedToGroupNotifEnabled,
                TemplateRenderer.INSTANCE.render(getString(R.string.ticket_assigned_to_group))
        );
        ViewEventTracker.setTextValue(
                isTicketAssignedToMeNotifEnabled,
                TemplateRenderer.INSTANCE.render(getString(R.string.ticket_assigned_to_me))
        );

        // The same two service-request switches are reused in both branches; only their wording
        // changes. ESM gets service-request texts, and otherwise it gets generic request and
        // ticket approval texts.
        if (presenter.isESMEnabled()) {
            ViewEventTracker.setTextValue(
                    serviceRequestSettingLabel,
                    TemplateRenderer.INSTANCE.render(getString(R.string.service_requests))
            );
            ViewEventTracker.setTextValue(
                    isServiceRequestsNewApprovalNotifEnabled,
                    TemplateRenderer.INSTANCE.render(getString(R.string.settings_new_service_request_approval))
            );
            ViewEventTracker.setTextValue(
                    isServiceRequestsApprovalRejectionNotifEnabled,
                    TemplateRenderer.INSTANCE.render(getString(R.string.settings_service_request_approved_rejected))
            );
        } else {
            ViewEventTracker.setTextValue(
                    serviceRequestSettingLabel,
                    TemplateRenderer.INSTANCE.render(getString(R.string.requests))
            );
            ViewEventTracker.setTextValue(
                    isServiceRequestsNewApprovalNotifEnabled,
                    TemplateRenderer.INSTANCE.render(getString(R.string.ticket_new_approval))
            );
            ViewEventTracker.setTextValue(
                    isServiceRequestsApprovalRejectionNotifEnabled,
                    TemplateRenderer.INSTANCE.render(getString(R.string.ticket_ticket_approvedrejected))
            );
        }

        // When the change feature is off, the whole change section is hidden and its labels are
        // never set.
        if (presenter.isChangeFeatureEnabled()) {
            ViewEventTracker.setTextValue(
                    changeSettingLabel,
                    TemplateRenderer.INSTANCE.render(getString(R.string.change))
            );
            ViewEventTracker.setTextValue(
                    isChangeApprovalAssignedToMeNotifEnabled,
                    TemplateRenderer.INSTANCE.render(getString(R.string.change_approval_assigned_to_me))
            );
            ViewEventTracker.setTextValue(isChangeApprovedOrRejectedNotifEnabled,
                    TemplateRenderer.INSTANCE.render(getString(R.string.change_approved_or_rejected)));
        } else {
            changeSettingLabel.setVisibility(View.GONE);
            changeNotificationLayout.setVisibility(View.GONE);
        }

        ViewEventTracker.setTextValue(todoSettingLabel, getString(R.string.todo_settings_notification_label));

        // Hide the on-call, assignment, approval result and todo settings
        if (!presenter.isAgentUser()) {
            // Only visibility changes here. showNotificationSettings still writes values into
            // these hidden switches, and their keys stay as they are.
            ocsNotificationLayout.setVisibility(View.GONE);
            isTicketAssignedToGroupNotifEnabledContainer.setVisibility(View.GONE);
            isTicketAssignedToMeNotifEnabledContainer.setVisibility(View.GONE);
            isServiceRequestsApprovalRejectionNotifEnabledContainer.setVisibility(View.GONE);
            isChangeApprovedOrRejectedNotifEnabledContainer.setVisibility(View.GONE);
            todoSettingLabel.setVisibility(View.GONE);
            isTodosDailyNotifiEnabledContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void showOkMessageDialog() {
        showMessageDialog(null, getString(R.string.ok), false);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Returns the ButterKnife-bound root, so it is only non-null between bind in onCreate and
     * unbind in onDestroy.
     */
    @Override
    protected View getRootView() {
        return vgRoot;
    }

    /**
     * A Switch flips its checked state before click listeners run, so isChecked here and in the
     * handlers below is the value the user just chose. Each handler pairs its switch with a fixed
     * setting key.
     */
    @OnClick(R.id.isTicketAssignedToGroupNotifEnabled)
    public void onClickedAssignedToGroup() {
        presenter.onNotificationToggled("GROUP_ASSIGNED_NOTIFICATION", isTicketAssignedToGroupNotifEnabled.isChecked());
    }

    @OnClick(R.id.isTicketAssignedToMeNotifEnabled)
    public void onClickedAssignedToMe() {
        presenter.onNotificationToggled("TICKET_ASSIGNED_NOTIFICATION", isTicketAssignedToMeNotifEnabled.isChecked());
    }

    @OnClick(R.id.isChangeApprovalAssignedToMeNotifEnabled)
    public void onClickedChangeApprovalAssignedToMe() {
        presenter.onNotificationToggled("CHANGE_APPROVAL_NOTIFICATION", isChangeApprovalAssignedToMeNotifEnabled.isChecked());
    }

    @OnClick(R.id.isChangeApprovedOrRejectedNotifEnabled)
    public void onClickedChangeApprovedOrRejected() {
        presenter.onNotificationToggled("CHANGE_APPROVED_REJECTED", isChangeApprovedOrRejectedNotifEnabled.isChecked());
    }

    @OnClick(R.id.isDelegateApprovalNotifEnabled)
    public void onClickedDelegateApprovalnotification() {
        presenter.onNotificationToggled("IS_DELEGATE_APPROVAL_ENABLED", isDelegateApprovalNotifEnabled.isChecked());
    }

    @OnClick(R.id.isTicketNewResponseNotifEnabled)
    public void onClickedNewResponseToTicket() {
        presenter.onNotificationToggled("NEW_RESPONSE_NOTIFICATION", isTicketNewResponseNotifEnabled.isChecked());
    }

    @OnClick(R.id.isTicketNewCreatedNotifEnabled)
    public void onClickedNewTicketCreatedSwitch() {
        presenter.onNotificationToggled("NEW_TICKET_NOTIFICATION", isTicketNewCreatedNotifEnabled.isChecked());
    }

    /**
     * Taps land on the row button, not the switch, so the switch never toggles locally. The user
     * gets the prompt instead, and the switch is only updated from the channel.
     */
    @OnClick(R.id.ocsAllowInDndButton)
    public void onClickedOcsAllowInDnd() {
        showDndOverrideDialog();
    }

    /**
     * Unlike the other switches, this one also logs an analytics event named after the new value
     * before the setting is sent.
     */
    @OnClick(R.id.isOcsNotifEnabled)
    public void onClickedOcsNotification() {
        boolean enabled = isOcsNotifEnabled.isChecked();
        analytics.setScreenName(enabled ? "NotificationSettings - Toggle - OnCallAlertsTrue" :
                "NotificationSettings - Toggle - OnCallAlertsFalse");
        presenter.onNotificationToggled("IS_OCS_NOTIFICATION_ENABLED", enabled);
    }

    /**
     * The alert sound lives on the CRITICAL channel, so it can only be changed in system settings;
     * tvOcsSound picks up the new title in refreshDndState on resume.
     */
    @OnClick(R.id.ocsSoundButton)
    public void onClickedOcsSound() {
        analytics.setScreenName("NotificationSettings - Click - ChangeAlertSound");
        dndManager.openChannelSettings(this, NotificationChannels.NotificationChannelType.CRITICAL);
    }

    @OnClick(R.id.isTicketStatusUpdateNotifEnabled)
    public void onClickedStatusUpdateOnTicket() {
        presenter.onNotificationToggled("STATUS_UPDATE_NOTIFICATION", isTicketStatusUpdateNotifEnabled.isChecked());
    }

    @OnClick(R.id.isServiceRequestsApprovalRejectionNotifEnabled)
    public void onClickedSwApprovalRejectionServiceRequests() {
        presenter.onNotificationToggled("SERVICE_REQUEST_APPROVED_REJECTED", isServiceRequestsApprovalRejectionNotifEnabled.isChecked());
    }

    @OnClick(R.id.isServiceRequestsNewApprovalNotifEnabled)
    public void onClickedSwNewServiceRequestApproval() {
        presenter.onNotificationToggled("APPROVAL_REQUEST_NOTIFICATION", isServiceRequestsNewApprovalNotifEnabled.isChecked());
    }

    @OnClick(R.id.isTodosDailyNotifiEnabled)
    public void onClickedTodosDailynotification() {
        presenter.onNotificationToggled("IS_TODO_NOTIFICATION_ENABLED", isTodosDailyNotifiEnabled.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife binds, and injection has to come before
        // setupViews, which reads feature flags from presenter.
        setContentView(R.layout.activity_notification_settings);
        TalneRoApp.get(this).getAppComponent().notificationSettingsComponentFactory().create().inject(this);
        this.unbinder = ButterKnife.bind(this);

        setupViews();
        setupBannerListener();

        analytics.setScreenName("Notifications - Navigation - Settings Page");
        // Attached last so presenter callbacks such as showNotificationSettings only arrive once the
        // views are bound and labelled.
        presenter.attachView(this);
    }

    /**
     * The presenter is disposed before unbind clears the view fields, and both happen before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        presenter.dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result = false;
        // Only the toolbar up arrow is handled. Leaving goes through the presenter, not finish(), and
        // any other item returns false.
        if (menuItem.getItemId() == android.R.id.home) {
            navigateBack();
            result = true;
        }
        return result;
    }

    /**
     * Runs on first show and after every return from the system settings screens opened above,
     * keeping the banner, the bypass switch and the sound label current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshDndState();
    }

    @Override
    public void enableTodoNotifications() {
        TodoNotificationEnabler.enable(this);
    }

    @Override
    public void disableTodoNotifications() {
        TodoNotificationEnabler.disable(this);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    /**
     * Writes every switch, including those hidden in setupViews for non-agents or when the change
     * feature is off. The delegation row is decided here rather than in setupViews because its
     * flag comes with the loaded settings.
     */
    @Override
    public void showNotificationSettings(NotificationSettings settings) {
        ViewEventTracker.setChecked(isTicketStatusUpdateNotifEnabled, settings.isStatusUpdateOnTicketsNotificationEnabled());
        ViewEventTracker.setChecked(isTicketNewResponseNotifEnabled, settings.isNewResponseOnTicketNotificationEnabled());
        ViewEventTracker.setChecked(isTicketNewCreatedNotifEnabled, settings.isNewTicketCreatedNotificationEnabled());
        ViewEventTracker.setChecked(isTicketAssignedToGroupNotifEnabled, settings.isTicketAssignedToMyGroupNotificationEnabled());
        ViewEventTracker.setChecked(isTicketAssignedToMeNotifEnabled, settings.isTicketAssignedToMeNotificationEnabled());
        ViewEventTracker.setChecked(isServiceRequestsNewApprovalNotifEnabled, settings.isServiceRequestMyApprovalsNotificationEnabled());
        ViewEventTracker.setChecked(isServiceRequestsApprovalRejectionNotifEnabled, settings.isServiceRequestApprovedOrRejectedNotification());
        ViewEventTracker.setChecked(isChangeApprovalAssignedToMeNotifEnabled, settings.isChangeApprovalAssignedToMeNotificationEnabled());
        ViewEventTracker.setChecked(isChangeApprovedOrRejectedNotifEnabled, settings.isChangeApprovedOrRejectedNotificationEnabled());
        ViewEventTracker.setChecked(isTodosDailyNotifiEnabled, settings.isTodoNotificationEnabled());
        ViewEventTracker.setChecked(isOcsNotifEnabled, settings.isOcsNotificationEnabled());

        // If the feature is off, the row is hidden and its switch keeps whatever state it had
        // before.
        if (settings.isDelegateApprovalFeatureEnabled()) {
            delegationNotifiEnabledContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setChecked(isDelegateApprovalNotifEnabled, settings.isDelegateApprovalEnabled());
        } else {
            delegationNotifiEnabledContainer.setVisibility(View.GONE);
        }
    }

}
