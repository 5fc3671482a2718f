/*
 * Binds the icon, type, message, delegatee and updated-at views of one user-approval row into its
 * view holder. unbind nulls these fields and throws if it is called a second time.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class UserApprovalAdapter$UserApprovalListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null means the bindings are gone.
     */
    private UserApprovalAdapter.UserApprovalListItemViewHolder target;

    @UiThread
    public UserApprovalAdapter$UserApprovalListItemViewHolder_ViewBinding(UserApprovalAdapter.UserApprovalListItemViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
        target.tvApprovableType = Utils.findRequiredViewAsType(source, R.id.approvable_type, "field 'tvApprovableType'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
        target.tvDelegatee = Utils.findRequiredViewAsType(source, R.id.delegatee, "field 'tvDelegatee'", TextView.class);
        target.tvUpdatedAt = Utils.findRequiredViewAsType(source, R.id.updated_at, "field 'tvUpdatedAt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserApprovalAdapter.UserApprovalListItemViewHolder target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvApprovableType = null;
        target.tvMessage = null;
        target.tvDelegatee = null;
        target.tvUpdatedAt = null;
    }
}
