/*
 * Shows a user's approvals in a list built on FSBaseWithLoadMoreAdapter. Each row inflates
 * item_user_approval and fills it from an Approval: an icon, the approvable type, the message and
 * the update time, plus a delegatee line that appears only when one is present. The adapter also
 * supplies a pluralised count text built from the held context.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.Approval;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class UserApprovalAdapter extends FSBaseWithLoadMoreAdapter {

    /**
     * Used only to reach resources for the plural count text.
     */
    private Context context;

    public UserApprovalAdapter(@NonNull Context context, @NonNull List<Approval> itemList) {
        super(itemList);
        this.context = context;
    }

    /**
     * Inflated without attaching to the parent, because the RecyclerView attaches the row itself.
     */
    @Override public BaseRecyclerAdapter.BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_approval, parent, false);
        return new UserApprovalListItemViewHolder(view);
    }

    @Override public void onBindItemViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        ((UserApprovalListItemViewHolder) holder).bind(items.get(position));
    }

    /**
     * The count picks the plural form and is also formatted into it, so 1 gives the singular
     * string and 5 gives the plural string containing 5.
     */
    @Override public String getCountText(int count) {
        return context.getResources().getQuantityString(R.plurals.approval_count, count, count);
    }

    class UserApprovalListItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @BindView(R.id.icon) ImageView ivIcon;
        @BindView(R.id.approvable_type) TextView tvApprovableType;
        @BindView(R.id.message) TextView tvMessage;
        @BindView(R.id.delegatee) TextView tvDelegatee;
        @BindView(R.id.updated_at) TextView tvUpdatedAt;

        UserApprovalListItemViewHolder(@NonNull View itemView) {
            super(itemView, UserApprovalAdapter.this);
            bindViews();
        }

        /**
         * Reset runs first so a recycled row starts blank; tvApprovableType is not reset there
         * because it is always overwritten below.
         */
        void bind(@NonNull Approval approval) {
            resetViews();
            ivIcon.setImageResource(approval.getIconResId());
            HeapInternal.suppress_android_widget_TextView_setText(tvApprovableType, approval.getApprovableType());
            HeapInternal.suppress_android_widget_TextView_setText(tvMessage, approval.getMessage());
            // The delegatee row is shown only when the text is non-empty; otherwise it stays GONE
            // from resetViews.
            if (!TextUtils.isEmpty(approval.getDelegatee())) {
                HeapInternal.suppress_android_widget_TextView_setText(tvDelegatee, approval.getDelegatee());
                tvDelegatee.setVisibility(View.VISIBLE);
            }
            HeapInternal.suppress_android_widget_TextView_setText(tvUpdatedAt, approval.getUpdatedAt());
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            // Clears the icon so a recycled row never shows the previous image, even briefly.
            ivIcon.setImageDrawable(null);
            HeapInternal.suppress_android_widget_TextView_setText(tvMessage, "");
            HeapInternal.suppress_android_widget_TextView_setText(tvDelegatee, "");
            tvDelegatee.setVisibility(View.GONE);
            HeapInternal.suppress_android_widget_TextView_setText(tvUpdatedAt, "");
        }
    }
}
