/*
 * Shows a list of AdditionalAction items in a RecyclerView built on BaseRecyclerAdapter, one row
 * per action, inflated from the bottom-sheet option layout. onCreateItemViewHolder inflates a row
 * and wraps it in an OptionViewHolder, whose constructor binds its views through ButterKnife.
 * onBindItemViewHolder then casts the item at that position and has the holder write the action's
 * name and description into the row.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.AdditionalAction;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class AdditionalActionSelvoLinAdapter extends BaseRecyclerAdapter {

    public AdditionalActionSelvoLinAdapter(@NonNull List<AdditionalAction> items) {
        super(items);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent rather than the
        // inflater doing it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_item_option_chooser, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ((OptionViewHolder) holder).bindAction((AdditionalAction) items.get(position));
    }

    class OptionViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView tvName;

        @BindView(R.id.error_text)
        TextView tvErrorText;

        private OptionViewHolder(@NonNull View itemView) {
            super(itemView, AdditionalActionSelvoLinAdapter.this);
            // ButterKnife.bind fills tvName and tvErrorText from itemView, and bindAction
            // dereferences both, so this must run in the constructor before any bind.
            bindViews();
        }

        public void bindAction(@NonNull AdditionalAction action) {
            clearName();
            HeapInternal.suppress_android_widget_TextView_setText(tvName, action.getActionName());
            HeapInternal.suppress_android_widget_TextView_setText(tvErrorText, action.getActionDescription());
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void clearName() {
            HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
        }
    }
}
