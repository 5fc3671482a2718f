/*
 * Adapter that shows each item as a row holding only the item's name, building on
 * BaseSelectableAdapter, whose items list it reads. onCreateViewHolder inflates the row layout and
 * wraps it in a holder that binds its TextView through ButterKnife at construction.
 * onBindViewHolder passes the holder and position to bindCabItem, which casts both and fills the
 * name.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import approval.model.CabItemViewModel;

import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class CabItemAdapter extends BaseSelectableAdapter {
    public CabItemAdapter(List items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCabItem((BaseSelectableViewHolder) holder, position);
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CabItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493106, parent, false));
    }

    /**
     * Throws ClassCastException if the holder is not a CabItemViewHolder or the item at that
     * position is not a CabItemViewModel.
     */
    public void bindCabItem(BaseSelectableViewHolder holder, int position) {
        ((CabItemViewHolder) holder).bind((CabItemViewModel) items.get(position));
    }

    class CabItemViewHolder extends BaseSelectableViewHolder {
        @BindView(2131297189)
        TextView tvName;

        CabItemViewHolder(View view) {
            super(view, CabItemAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            ViewEventTracker.setTextValue(tvName, "");
        }

        /**
         * Blanks the name first so a recycled row starts empty, then shows this item's name.
         */
        void bind(CabItemViewModel cabItemViewModel) {
            resetViews();
            ViewEventTracker.setTextValue(tvName, cabItemViewModel.getName());
        }

    }
}
