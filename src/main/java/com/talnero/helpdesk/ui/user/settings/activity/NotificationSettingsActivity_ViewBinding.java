/*
 * Connects the notification settings activity to its inflated layout. The constructor looks up
 * each required view by id, casts it and stores it into the activity's fields, and it wires
 * fourteen views to debounced click listeners that forward to the activity's handler methods. The
 * binder keeps its own references to those clickable views so that unbind can later detach their
 * listeners and null every field it set on the activity. Construction needs the layout already in
 * place, and unbind may run only once, because a second call throws.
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

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.customview.PushNotificationDisabledBannerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each instance serves one activity and one root view, and once unbind has run it holds no
 * references and cannot be reused.
 */
public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills. It stays non-null from construction until unbind,
     * and unbind uses it to tell a live binding from a cleared one.
     */
    private NotificationSettingsActivity target;
    /**
     * These views have click listeners attached and are kept only so unbind can remove them. Each
     * anonymous listener captures the activity, so a view still holding one keeps the activity
     * reachable.
     */
    private View ocsNotifEnabledView;
    private View ocsAllowInDndView;
    private View ticketStatusUpdateView;
    private View ticketNewResponseView;
    private View ticketNewCreatedView;
    private View ticketAssignedToGroupView;
    private View ticketAssignedToMeView;
    private View serviceRequestNewApprovalView;
    private View serviceRequestApprovalRejectionView;
    private View changeApprovalAssignedToMeView;
    private View changeApprovedOrRejectedView;
    private View todosDailyView;
    private View delegateApprovalView;
    private View ocsSoundView;

    /**
     * Binds against the given root view on the main thread. Every lookup is required, so a layout
     * lacking any of these ids, or holding a view of another type at one, makes the constructor
     * throw; the fields assigned before that point stay set on the activity.
     */
    @UiThread
    public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity notificationSettingsActivity, View view) {
        // The target is recorded before any lookup, so a binder that fails part way still points
        // at its activity.
        this.target = notificationSettingsActivity;
        // The quoted description is used only in the failure message. For example, a layout
        // without R.id.ns_root fails with a message naming field 'vgRoot'.
        notificationSettingsActivity.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.ns_root, "field 'vgRoot'", ViewGroup.class);
        notificationSettingsActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This view is bound as the library's custom banner type, so the view inflated at this id
        // must be that class or a subclass, or the cast fails.
        notificationSettingsActivity.vNotificationDisabledBanner = (PushNotificationDisabledBannerView) Utils.findRequiredViewAsType(view, R.id.v_notification_disabled_banner, "field 'vNotificationDisabledBanner'", PushNotificationDisabledBannerView.class);
        // The section labels and the two section layouts below are bound as fields only, with no
        // listener, for the activity to read or change.
        notificationSettingsActivity.ticketsSettingLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.lb_tickets_settings, "field 'ticketsSettingLabel'", TextView.class);
        notificationSettingsActivity.serviceRequestSettingLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.lb_service_request_settings, "field 'serviceRequestSettingLabel'", TextView.class);
        notificationSettingsActivity.changeSettingLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.lb_change_settings, "field 'changeSettingLabel'", TextView.class);
        notificationSettingsActivity.changeNotificationLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_change_notification_settings, "field 'changeNotificationLayout'", LinearLayout.class);
        notificationSettingsActivity.todoSettingLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.lb_todos_settings, "field 'todoSettingLabel'", TextView.class);
        notificationSettingsActivity.delegateSettingLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.lb_delegation_settings, "field 'delegateSettingLabel'", TextView.class);
        notificationSettingsActivity.ocsNotificationLayout = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.ll_ocs_notification_settings, "field 'ocsNotificationLayout'", ViewGroup.class);
        // A view that is both a field and a click target is found once untyped and then cast, so a
        // single lookup serves both. The description names both the field and the handler for the
        // error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.switch_ocs_notifEnable, "field 'isOcsNotifEnabled' and method 'onClickedOcsNotification'");
        // This cast fails with the field description if the view at this id is not a Switch.
        notificationSettingsActivity.isOcsNotifEnabled = (Switch) Utils.castView(findRequiredView, R.id.switch_ocs_notifEnable, "field 'isOcsNotifEnabled'", Switch.class);
        // The view is stored here so unbind can detach the listener set on the next line.
        this.ocsNotifEnabledView = findRequiredView;
        // DebouncingOnClickListener calls doClick only when no earlier debounced click is still
        // pending. A fast double tap therefore reaches the handler once, and so do
        // near-simultaneous taps on two different switches.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener is a plain click listener on a Switch, which toggles its checked
                // state before notifying. The handler therefore sees the new value in
                // isOcsNotifEnabled.
                notificationSettingsActivity.onClickedOcsNotification();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.switch_ocs_allowInDnd, "field 'isOcsAllowInDnd' and method 'onClickedOcsAllowInDnd'");
        notificationSettingsActivity.isOcsAllowInDnd = (Switch) Utils.castView(findRequiredView2, R.id.switch_ocs_allowInDnd, "field 'isOcsAllowInDnd'", Switch.class);
        this.ocsAllowInDndView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedOcsAllowInDnd();
            }
        });
        // This text view gets no listener. Choosing the sound is done through the separate
        // ll_ocs_sound row, which is bound at the end of the constructor.
        notificationSettingsActivity.tvOcsSound = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_selected_ocs_sound, "field 'tvOcsSound'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.sw_ticket_status_updated, "field 'isTicketStatusUpdateNotifEnabled' and method 'onClickedStatusUpdateOnTicket'");
        notificationSettingsActivity.isTicketStatusUpdateNotifEnabled = (Switch) Utils.castView(findRequiredView3, R.id.sw_ticket_status_updated, "field 'isTicketStatusUpdateNotifEnabled'", Switch.class);
        this.ticketStatusUpdateView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedStatusUpdateOnTicket();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.sw_new_ticket_response, "field 'isTicketNewResponseNotifEnabled' and method 'onClickedNewResponseToTicket'");
        notificationSettingsActivity.isTicketNewResponseNotifEnabled = (Switch) Utils.castView(findRequiredView4, R.id.sw_new_ticket_response, "field 'isTicketNewResponseNotifEnabled'", Switch.class);
        this.ticketNewResponseView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedNewResponseToTicket();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.sw_new_ticket_created, "field 'isTicketNewCreatedNotifEnabled' and method 'onClickedNewTicketCreatedSwitch'");
        notificationSettingsActivity.isTicketNewCreatedNotifEnabled = (Switch) Utils.castView(findRequiredView5, R.id.sw_new_ticket_created, "field 'isTicketNewCreatedNotifEnabled'", Switch.class);
        this.ticketNewCreatedView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedNewTicketCreatedSwitch();
            }
        });
        // The click target is the sw_ id. The similarly named switch_ticket_assigned_to_group id
        // is bound later as a separate FrameLayout field with no listener.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.sw_ticket_assigned_to_group, "field 'isTicketAssignedToGroupNotifEnabled' and method 'onClickedAssignedToGroup'");
        notificationSettingsActivity.isTicketAssignedToGroupNotifEnabled = (Switch) Utils.castView(findRequiredView6, R.id.sw_ticket_assigned_to_group, "field 'isTicketAssignedToGroupNotifEnabled'", Switch.class);
        this.ticketAssignedToGroupView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedAssignedToGroup();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.sw_ticket_assigned_to_me, "field 'isTicketAssignedToMeNotifEnabled' and method 'onClickedAssignedToMe'");
        notificationSettingsActivity.isTicketAssignedToMeNotifEnabled = (Switch) Utils.castView(findRequiredView7, R.id.sw_ticket_assigned_to_me, "field 'isTicketAssignedToMeNotifEnabled'", Switch.class);
        this.ticketAssignedToMeView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedAssignedToMe();
            }
        });
        // The service request pair follows the same pattern, with handlers prefixed onClickedSw.
        // Only the rejection switch has a matching container field bound later.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.sw_service_requests_new_approval, "field 'isServiceRequestsNewApprovalNotifEnabled' and method 'onClickedSwNewServiceRequestApproval'");
        notificationSettingsActivity.isServiceRequestsNewApprovalNotifEnabled = (Switch) Utils.castView(findRequiredView8, R.id.sw_service_requests_new_approval, "field 'isServiceRequestsNewApprovalNotifEnabled'", Switch.class);
        this.serviceRequestNewApprovalView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedSwNewServiceRequestApproval();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.sw_service_requests_approval_rejection, "field 'isServiceRequestsApprovalRejectionNotifEnabled' and method 'onClickedSwApprovalRejectionServiceRequests'");
        notificationSettingsActivity.isServiceRequestsApprovalRejectionNotifEnabled = (Switch) Utils.castView(findRequiredView9, R.id.sw_service_requests_approval_rejection, "field 'isServiceRequestsApprovalRejectionNotifEnabled'", Switch.class);
        this.serviceRequestApprovalRejectionView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedSwApprovalRejectionServiceRequests();
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.sw_change_approval_assigned_to_me, "field 'isChangeApprovalAssignedToMeNotifEnabled' and method 'onClickedChangeApprovalAssignedToMe'");
        notificationSettingsActivity.isChangeApprovalAssignedToMeNotifEnabled = (Switch) Utils.castView(findRequiredView10, R.id.sw_change_approval_assigned_to_me, "field 'isChangeApprovalAssignedToMeNotifEnabled'", Switch.class);
        this.changeApprovalAssignedToMeView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedChangeApprovalAssignedToMe();
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.sw_change_approved_rejected, "field 'isChangeApprovedOrRejectedNotifEnabled' and method 'onClickedChangeApprovedOrRejected'");
        notificationSettingsActivity.isChangeApprovedOrRejectedNotifEnabled = (Switch) Utils.castView(findRequiredView11, R.id.sw_change_approved_rejected, "field 'isChangeApprovedOrRejectedNotifEnabled'", Switch.class);
        this.changeApprovedOrRejectedView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedChangeApprovedOrRejected();
            }
        });
        // The field name here is isTodosDailyNotifiEnabled, and the description string must keep
        // that exact spelling to match what the error message reports.
        View findRequiredView12 = Utils.findRequiredView(view, R.id.sw_todos_daily, "field 'isTodosDailyNotifiEnabled' and method 'onClickedTodosDailynotification'");
        notificationSettingsActivity.isTodosDailyNotifiEnabled = (Switch) Utils.castView(findRequiredView12, R.id.sw_todos_daily, "field 'isTodosDailyNotifiEnabled'", Switch.class);
        this.todosDailyView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedTodosDailynotification();
            }
        });
        View findRequiredView13 = Utils.findRequiredView(view, R.id.sw_delegate_approval, "field 'isDelegateApprovalNotifEnabled' and method 'onClickedDelegateApprovalnotification'");
        notificationSettingsActivity.isDelegateApprovalNotifEnabled = (Switch) Utils.castView(findRequiredView13, R.id.sw_delegate_approval, "field 'isDelegateApprovalNotifEnabled'", Switch.class);
        this.delegateApprovalView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedDelegateApprovalnotification();
            }
        });
        // These container fields get no listener, so a click on them reaches no handler from this
        // binder. Each is cast to a concrete layout class, so changing the tag in the layout to
        // another class breaks the cast.
        notificationSettingsActivity.isTicketAssignedToGroupNotifEnabledContainer = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.switch_ticket_assigned_to_group, "field 'isTicketAssignedToGroupNotifEnabledContainer'", FrameLayout.class);
        notificationSettingsActivity.isTicketAssignedToMeNotifEnabledContainer = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.switch_ticket_assigned_to_me, "field 'isTicketAssignedToMeNotifEnabledContainer'", FrameLayout.class);
        notificationSettingsActivity.isServiceRequestsApprovalRejectionNotifEnabledContainer = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.switch_service_requests_approval_rejection, "field 'isServiceRequestsApprovalRejectionNotifEnabledContainer'", FrameLayout.class);
        notificationSettingsActivity.isChangeApprovedOrRejectedNotifEnabledContainer = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.switch_change_approved_rejected, "field 'isChangeApprovedOrRejectedNotifEnabledContainer'", FrameLayout.class);
        notificationSettingsActivity.isTodosDailyNotifiEnabledContainer = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_todos_daily, "field 'isTodosDailyNotifiEnabledContainer'", LinearLayout.class);
        notificationSettingsActivity.delegationNotifiEnabledContainer = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_delegate_approval, "field 'delegationNotifiEnabledContainer'", LinearLayout.class);
        // This view is bound only for its click. No activity field receives it, so the description
        // names just the method.
        View findRequiredView14 = Utils.findRequiredView(view, R.id.ll_ocs_sound, "method 'onClickedOcsSound'");
        this.ocsSoundView = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationSettingsActivity.onClickedOcsSound();
            }
        });
    }

    /**
     * Clears the binding in two passes, first every activity field set by the constructor and then
     * each held view's listener and reference. The target is nulled first, so a second call falls
     * through to the exception instead of touching views again.
     */
    @Override
    public void unbind() {
        NotificationSettingsActivity notificationSettingsActivity = this.target;
        if (notificationSettingsActivity != null) {
            // Nulling the target before the rest means that even if clearing stops part way, a
            // later unbind will not repeat it.
            this.target = null;
            // Every field the constructor assigned is nulled here, including the containers and
            // labels that never had listeners, so the activity keeps no views after unbinding.
            notificationSettingsActivity.vgRoot = null;
            notificationSettingsActivity.toolbar = null;
            notificationSettingsActivity.vNotificationDisabledBanner = null;
            notificationSettingsActivity.ticketsSettingLabel = null;
            notificationSettingsActivity.serviceRequestSettingLabel = null;
            notificationSettingsActivity.changeSettingLabel = null;
            notificationSettingsActivity.changeNotificationLayout = null;
            notificationSettingsActivity.todoSettingLabel = null;
            notificationSettingsActivity.delegateSettingLabel = null;
            notificationSettingsActivity.ocsNotificationLayout = null;
            notificationSettingsActivity.isOcsNotifEnabled = null;
            notificationSettingsActivity.isOcsAllowInDnd = null;
            notificationSettingsActivity.tvOcsSound = null;
            notificationSettingsActivity.isTicketStatusUpdateNotifEnabled = null;
            notificationSettingsActivity.isTicketNewResponseNotifEnabled = null;
            notificationSettingsActivity.isTicketNewCreatedNotifEnabled = null;
            notificationSettingsActivity.isTicketAssignedToGroupNotifEnabled = null;
            notificationSettingsActivity.isTicketAssignedToMeNotifEnabled = null;
            notificationSettingsActivity.isServiceRequestsNewApprovalNotifEnabled = null;
            notificationSettingsActivity.isServiceRequestsApprovalRejectionNotifEnabled = null;
            notificationSettingsActivity.isChangeApprovalAssignedToMeNotifEnabled = null;
            notificationSettingsActivity.isChangeApprovedOrRejectedNotifEnabled = null;
            notificationSettingsActivity.isTodosDailyNotifiEnabled = null;
            notificationSettingsActivity.isDelegateApprovalNotifEnabled = null;
            notificationSettingsActivity.isTicketAssignedToGroupNotifEnabledContainer = null;
            notificationSettingsActivity.isTicketAssignedToMeNotifEnabledContainer = null;
            notificationSettingsActivity.isServiceRequestsApprovalRejectionNotifEnabledContainer = null;
            notificationSettingsActivity.isChangeApprovedOrRejectedNotifEnabledContainer = null;
            notificationSettingsActivity.isTodosDailyNotifiEnabledContainer = null;
            notificationSettingsActivity.delegationNotifiEnabledContainer = null;
            // Listeners are removed before the references are dropped, because each anonymous
            // listener still points at the activity and the views may outlive it.
            this.ocsNotifEnabledView.setOnClickListener(null);
            this.ocsNotifEnabledView = null;
            this.ocsAllowInDndView.setOnClickListener(null);
            this.ocsAllowInDndView = null;
            this.ticketStatusUpdateView.setOnClickListener(null);
            this.ticketStatusUpdateView = null;
            this.ticketNewResponseView.setOnClickListener(null);
            this.ticketNewResponseView = null;
            this.ticketNewCreatedView.setOnClickListener(null);
            this.ticketNewCreatedView = null;
            this.ticketAssignedToGroupView.setOnClickListener(null);
            this.ticketAssignedToGroupView = null;
            this.ticketAssignedToMeView.setOnClickListener(null);
            this.ticketAssignedToMeView = null;
            this.serviceRequestNewApprovalView.setOnClickListener(null);
            this.serviceRequestNewApprovalView = null;
            this.serviceRequestApprovalRejectionView.setOnClickListener(null);
            this.serviceRequestApprovalRejectionView = null;
            this.changeApprovalAssignedToMeView.setOnClickListener(null);
            this.changeApprovalAssignedToMeView = null;
            this.changeApprovedOrRejectedView.setOnClickListener(null);
            this.changeApprovedOrRejectedView = null;
            this.todosDailyView.setOnClickListener(null);
            this.todosDailyView = null;
            this.delegateApprovalView.setOnClickListener(null);
            this.delegateApprovalView = null;
            this.ocsSoundView.setOnClickListener(null);
            this.ocsSoundView = null;
            // Returns after a full clear, so only a call made when the target is already null
            // reaches the throw below.
            return;
        }
        // This is thrown on every unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
