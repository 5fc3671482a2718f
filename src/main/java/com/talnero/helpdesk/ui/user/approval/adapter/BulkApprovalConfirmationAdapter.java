/*
 * Lists approval items for bulk confirmation and tracks which rows are checked. The checked state
 * lives in a SparseBooleanArray keyed by adapter position. selectAll and toggleSelection change it
 * and trigger a refresh, and each row reads it during bind. getSelectedCount and
 * getSelectedPositions report the selection back to callers.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.ApprovalItem;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.talnero.helpdesk.ui.common.view.CheckableLinearLayout;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.List;

public class BulkApprovalConfirmationAdapter extends BaseRecyclerAdapter<ApprovalItem> {

    /**
     * Keys are adapter positions; a position is present only when it is selected, and its value is
     * always true.
     */
    private SparseBooleanArray selectedPositions;

    public BulkApprovalConfirmationAdapter(@NonNull List itemList) {
        super(itemList);
        this.selectedPositions = new SparseBooleanArray();
    }

    @Override public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bulk_approval_confirmation, parent, false);
        return new BulkApprovalConfirmationViewHolder(view);
    }

    @Override public void onBindViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        ((BulkApprovalConfirmationViewHolder) holder).bind(items.get(position), selectedPositions);
    }

    /**
     * With isSelected false the array is simply emptied. For example, with 3 items selectAll(true)
     * stores keys 0, 1 and 2, and getSelectedCount returns 3.
     */
    public void selectAll(boolean isSelected) {
        selectedPositions.clear();
        // Only checked positions are stored, so the array size is the selected count.
        if (isSelected) {
            for(int index = 0; index < items.size(); index++) {
                selectedPositions.put(index, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Deselecting deletes the key instead of storing false, which keeps the array's size equal to
     * the number of selected rows.
     */
    public void toggleSelection(int position) {
        if(selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        // Only the toggled row is rebound, so it rereads its checked state.
        notifyItemChanged(position);
    }

    @Override public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so the list comes out ascending. For example,
     * toggling 4 and then 1 yields [1, 4].
     */
    @NonNull public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>(selectedPositions.size());
        for(int index = 0; index < selectedPositions.size(); index++) {
            positions.add(selectedPositions.keyAt(index));
        }
        return positions;
    }

    class BulkApprovalConfirmationViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @BindView(R.id.root) CheckableLinearLayout cllRoot;
        @BindView(R.id.approver_detail) TextView tvApproverDetail;

        BulkApprovalConfirmationViewHolder(View itemView) {
            super(itemView, BulkApprovalConfirmationAdapter.this);
            bindViews();
        }

        /**
         * Resets first so a recycled holder does not keep the previous row's check or text.
         */
        void bind(@NonNull ApprovalItem approvalItem, @NonNull SparseBooleanArray selectedPositions) {
            resetViews();
            // Looks up the checked state by the holder's current adapter position; a position with
            // no entry reads as false.
            cllRoot.setChecked(selectedPositions.get(getAdapterPosition(), false));
            HeapInternal.suppress_android_widget_TextView_setText(tvApproverDetail, approvalItem.getApproverDetail());
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            cllRoot.setChecked(false);
            HeapInternal.suppress_android_widget_TextView_setText(tvApproverDetail, "");
        }
    }
}
