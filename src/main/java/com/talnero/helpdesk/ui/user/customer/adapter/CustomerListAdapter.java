/*
 * Shows customers in a selectable list with load-more support, inflating row_customer for each
 * item and filling it from a CustomerItem. The base adapter owns the items list and the selection
 * state. Each holder reads isSelectionMode and isItemChecked from that base adapter on every bind.
 * getLoadedResultsText gives a pluralized total count passed through the template renderer.
 */
package com.talnero.helpdesk.ui.user.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import java.util.List;

import app.customer.model.CustomerItem;

public class CustomerListAdapter extends FSBaseWithLoadMoreAdapter {

    private Context context;

    public CustomerListAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    /**
     * Assumes the entry at i is a CustomerItem and the holder came from createItemViewHolder; any
     * other type throws ClassCastException.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder baseSelectableViewHolder, int i) {
        ((CustomerItemViewHolder) baseSelectableViewHolder).bind((CustomerItem) items.get(i));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it here, leaving attachment to the list.
        return new CustomerItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_customer, viewGroup, false));
    }

    @Override
    public String getLoadedResultsText(int i) {
        // i both selects the plural form and fills the placeholder; in English, 1 gives the
        // singular form with 1 and 7 gives the plural form with 7.
        return TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.cp_total_non_filtered, i, Integer.valueOf(i)));
    }


    class CustomerItemViewHolder extends BaseSelectableAdapter.BaseSelectableViewHolder {

        @BindView(R.id.customer_email)
        TextView customerEmail;
        @BindView(R.id.customer_name)
        TextView customerName;

        @BindView(R.id.iv_customer_avatar)
        UserAvatarView ivCustomerAvatar;

        private CustomerItemViewHolder(View view) {
            // Passes the enclosing adapter to the base holder, tying this row to that adapter's
            // selection state.
            super(view, CustomerListAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are reused, so the background and selected state are reset before each bind;
         * otherwise a row would keep the highlight of the item it showed before.
         */
        private void resetItemState() {
            itemView.setBackgroundResource(R.drawable.selectable_item_background);
            itemView.setSelected(false);
        }

        void bind(CustomerItem item) {
            resetItemState();

            String displayName = item.getDisplayName();
            ivCustomerAvatar.loadSmallAvatar(item.getAvatarUrl(), displayName, item.getAvatarKey());
            ViewEventTracker.setTextValue(customerName, displayName);
            ViewEventTracker.setTextValue(customerEmail, item.getEmail());

            // In selection mode every row gets the fill background, whether or not it is checked.
            if (CustomerListAdapter.this.isSelectionMode()) {
                itemView.setBackgroundResource(R.drawable.fill_selectable_item_background);
            }
            // Checked state is looked up by the holder's current adapter position, not by the item
            // itself.
            if (CustomerListAdapter.this.isItemChecked(getAdapterPosition())) {
                itemView.setSelected(true);
            }
        }
    }
}
