/*
 * Shows RHSMenuItem rows in a RecyclerView, each with a name, an optional count and an alternating
 * background. The RecyclerView callbacks forward to BaseRecyclerAdapter's item-holder hooks. Those
 * hooks inflate item_rhs_menu and pass the item at each position to the holder's bind.
 */
package com.talnero.helpdesk.ui.user.rhs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.rhs.model.RHSMenuItem;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class RHSMenuListAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public RHSMenuListAdapter(@NonNull List items) {
        super(items);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new RHSMenuItemViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rhs_menu, parent, false)
        );
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        RHSMenuItemViewHolder menuItemViewHolder = (RHSMenuItemViewHolder) holder;
        // The item list is untyped, so each entry is cast to RHSMenuItem here, and any other
        // element type fails at this cast.
        menuItemViewHolder.bind((RHSMenuItem) items.get(position));
    }

    class RHSMenuItemViewHolder extends BaseViewHolder {

        @BindView(R.id.name) TextView tvName;

        @BindView(R.id.count) TextView tvCount;

        RHSMenuItemViewHolder(View itemView) {
            super(itemView, RHSMenuListAdapter.this);
            bindViews();
        }

        void bind(@NonNull RHSMenuItem menuItem) {
            // Holders are recycled, so the previous row's texts and count visibility are cleared
            // first; without this a row with count 0 would still show an old count.
            resetViews();
            HeapInternal.suppress_android_widget_TextView_setText(tvName, menuItem.getName());
            // A count of 0 or below leaves the count view empty and GONE; a count of 3 shows "3".
            if (menuItem.getCount() > 0) {
                HeapInternal.suppress_android_widget_TextView_setText(tvCount, String.valueOf(menuItem.getCount()));
                tvCount.setVisibility(View.VISIBLE);
            }
            // Even adapter positions get grey_900 and odd ones grey_850, so rows 0, 1 and 2 get
            // 900, 850 and 900.
            itemView.setBackgroundResource(getAdapterPosition() % 2 == 0 ? R.color.grey_900 : R.color.grey_850);
        }


        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
            HeapInternal.suppress_android_widget_TextView_setText(tvCount, "");
            tvCount.setVisibility(View.GONE);
        }
    }
}
