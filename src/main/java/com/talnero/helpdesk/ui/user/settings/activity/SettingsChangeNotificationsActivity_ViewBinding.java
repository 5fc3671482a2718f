/*
 * Binds the settings activity's root, toolbar and two switches from a source view, and routes each
 * switch's click to its handler method. Each switch is looked up once, cast to Switch and given a
 * DebouncingOnClickListener. Its view is kept in a field so unbind can remove that listener.
 * unbind nulls the activity's fields, detaches both listeners and may run only once.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class SettingsChangeNotificationsActivity_ViewBinding implements Unbinder {

    private SettingsChangeNotificationsActivity target;

    /**
     * These views are kept only so unbind can clear their click listeners.
     */
    private View approvedOrRejectedView;
    private View approvalAssignedView;

    @UiThread
    public SettingsChangeNotificationsActivity_ViewBinding(SettingsChangeNotificationsActivity target,
                                                           View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // Lookup and cast are split because the same view serves as both field and click source;
        // the description names both and becomes the error text if the id is missing.
        View approvedOrRejectedViewSource = Utils.findRequiredView(source, R.id.settings_change_approved_or_rejected,
            "field 'swChangeApprovedOrRejected' and method 'onClickSwChangeApprovedOrRejected'");
        target.swChangeApprovedOrRejected = Utils.castView(approvedOrRejectedViewSource, R.id.settings_change_approved_or_rejected,
            "field 'swChangeApprovedOrRejected'", Switch.class);
        approvedOrRejectedView = approvedOrRejectedViewSource;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap leads to one
        // handler call.
        approvedOrRejectedViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
            target.onClickSwChangeApprovedOrRejected();
            }
        });

        View approvalAssignedViewSource = Utils.findRequiredView(source, R.id.settings_change_approval_assigned_to_me,
            "field 'swChangeApprovalAssignedToMe' and method 'onClickSwChangeApprovalAssignedToMe'");
        target.swChangeApprovalAssignedToMe = Utils.castView(approvalAssignedViewSource, R.id.settings_change_approval_assigned_to_me,
            "field 'swChangeApprovalAssignedToMe'", Switch.class);
        approvalAssignedView = approvalAssignedViewSource;
        approvalAssignedViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
            target.onClickSwChangeApprovalAssignedToMe();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsChangeNotificationsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.swChangeApprovedOrRejected = null;
        target.swChangeApprovalAssignedToMe = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references to it.
        approvedOrRejectedView.setOnClickListener(null);
        approvedOrRejectedView = null;
        approvalAssignedView.setOnClickListener(null);
        approvalAssignedView = null;
    }
}
