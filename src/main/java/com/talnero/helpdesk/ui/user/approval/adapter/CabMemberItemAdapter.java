/*
 * Adapter for member rows, each showing a name, mail address and avatar, with a checked state per
 * position kept in a SparseBooleanArray. Toggling or setting a position updates that array and
 * asks RecyclerView to rebind. Each bind then reads the array by the holder's adapter position to
 * check or uncheck the row's root layout. getCheckedIds and getCheckedCount read the same array,
 * so checked state follows positions, not items.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import approval.model.CabMemberItemViewModel;

import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.view.CheckableLinearLayout;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import java.util.ArrayList;
import java.util.List;

import ui.tracking.ViewEventTracker;

public class CabMemberItemAdapter extends BaseSelectableAdapter {
    /**
     * Holds only true entries: a key is present exactly when that position is checked, so size()
     * equals the checked count. Keys are plain positions and are never shifted by this class.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public CabMemberItemAdapter(List items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMemberItem((BaseSelectableViewHolder) holder, position);
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CabMemberItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                2131493107, parent, false));
    }

    public void bindMemberItem(BaseSelectableViewHolder holder, int position) {
        ((CabMemberItemViewHolder) holder).bind((CabMemberItemViewModel) items.get(position));
    }

    /**
     * Example: key 3 absent, so put(3, true) runs and row 3 rebinds checked. A second call deletes
     * key 3 and the row rebinds unchecked. Only this one row is redrawn.
     */
    public void toggleItemChecked(int pos) {
        if (checkedPositions.get(pos, false)) {
            checkedPositions.delete(pos);
        } else {
            checkedPositions.put(pos, true);
        }

        notifyItemChanged(pos);
    }

    /**
     * Like toggling, this stores only true and deletes the key to uncheck, and then redraws every
     * row.
     */
    public void setItemChecked(int pos, boolean value) {
        if (value) {
            checkedPositions.put(pos, true);
        } else {
            checkedPositions.delete(pos);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns checked positions in ascending key order, which SparseBooleanArray keeps. For
     * example, keys {1, 4} give [1, 4], and an empty array gives an empty list.
     */
    public List getCheckedIds() {
        List<Integer> checked = new ArrayList<>(checkedPositions.size());
        for (int ii = 0; ii < checkedPositions.size(); ii++) {
            checked.add(checkedPositions.keyAt(ii));
        }
        return checked;
    }

    @Override
    public int getCheckedCount() {
        return checkedPositions.size();
    }

    class CabMemberItemViewHolder extends BaseSelectableViewHolder {
        @BindView(2131297411)
        CheckableLinearLayout cllRoot;
        @BindView(2131296528)
        TextView tvDisplayName;
        @BindView(2131296526)
        UserAvatarView displayAvatar;
        @BindView(2131296527)
        TextView tvDisplayMail;

        CabMemberItemViewHolder(View view) {
            super(view, CabMemberItemAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Blanks every view before bind fills it, so a recycled row shows nothing of its previous
         * member.
         */
        private void resetViews() {
            cllRoot.setChecked(false);

            ViewEventTracker.setTextValue(tvDisplayName, "");
            displayAvatar.setInitialsAndBackground("", "");
            ViewEventTracker.setTextValue(tvDisplayMail, "");
        }

        void bind(CabMemberItemViewModel cabMemberItemViewModel) {
            resetViews();
            // A position with no key reads as false, so rows default to unchecked.
            cllRoot.setChecked(checkedPositions.get(getAdapterPosition(), false));
            ViewEventTracker.setTextValue(tvDisplayName, cabMemberItemViewModel.getDisplayName());
            displayAvatar.setInitialsAndBackground(cabMemberItemViewModel.getDisplayName(), cabMemberItemViewModel.getId());
            ViewEventTracker.setTextValue(tvDisplayMail, cabMemberItemViewModel.getDisplayMail());
        }
    }
}
