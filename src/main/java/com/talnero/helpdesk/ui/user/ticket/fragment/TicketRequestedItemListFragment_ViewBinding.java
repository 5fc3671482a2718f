/*
 * Binds TicketRequestedItemListFragment's root, list, empty-view container and approval-action
 * container from a source view. It wires the approve and reject buttons to their click methods.
 * unbind nulls the fields and detaches both listeners.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class TicketRequestedItemListFragment_ViewBinding implements Unbinder {
    private TicketRequestedItemListFragment target;

    /**
     * The buttons have no fields on the fragment; these references exist only so unbind can remove
     * their listeners.
     */
    private View approveActionView;
    private View rejectActionView;

    @UiThread
    public TicketRequestedItemListFragment_ViewBinding(final TicketRequestedItemListFragment target, View source) {
        this.target = target;

        View view;
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.rvRequestedItems = Utils.findRequiredViewAsType(source, R.id.requested_items, "field 'rvRequestedItems'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.vgApprovalActionContainer = Utils.findRequiredViewAsType(source, R.id.approval_action_container, "field 'vgApprovalActionContainer'", ViewGroup.class);
        // Bound for the click method only, so the message names just onApproveActionClicked.
        view = Utils.findRequiredView(source, R.id.action_approve, "method 'onApproveActionClicked'");
        approveActionView = view;
        // Debounced, so a rapid second tap before re-enable posts no second approve event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApproveActionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_reject, "method 'onRejectActionClicked'");
        rejectActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRejectActionClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketRequestedItemListFragment target = this.target;
        // Throws on a second call, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvRequestedItems = null;
        target.vgEmptyViewContainer = null;
        target.vgApprovalActionContainer = null;

        // Removing the listeners stops a later click from posting approval events through a
        // fragment whose views are gone.
        approveActionView.setOnClickListener(null);
        approveActionView = null;
        rejectActionView.setOnClickListener(null);
        rejectActionView = null;
    }
}
