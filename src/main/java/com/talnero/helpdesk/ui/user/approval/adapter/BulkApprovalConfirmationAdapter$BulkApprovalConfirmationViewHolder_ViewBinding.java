/*
 * Binds the checkable root layout and the approver-detail text of one bulk-approval confirmation
 * row into its view holder. unbind nulls both fields and throws if the bindings have already been
 * cleared.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.CheckableLinearLayout;

public class BulkApprovalConfirmationAdapter$BulkApprovalConfirmationViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once cleared it marks the binding as spent.
     */
    private BulkApprovalConfirmationAdapter.BulkApprovalConfirmationViewHolder target;

    @UiThread
    public BulkApprovalConfirmationAdapter$BulkApprovalConfirmationViewHolder_ViewBinding(BulkApprovalConfirmationAdapter.BulkApprovalConfirmationViewHolder target, View source) {
        this.target = target;

        target.cllRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'cllRoot'", CheckableLinearLayout.class);
        target.tvApproverDetail = Utils.findRequiredViewAsType(source, R.id.approver_detail, "field 'tvApproverDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BulkApprovalConfirmationAdapter.BulkApprovalConfirmationViewHolder target = this.target;
        // Guards against a double unbind, which would otherwise go unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cllRoot = null;
        target.tvApproverDetail = null;
    }
}
