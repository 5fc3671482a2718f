/*
 * Lists requested items as rows with a network-loaded icon, a name and a detail line built from
 * quantity and details. Every row is inflated from item_ticket_requested_item_list and bound from
 * the element at its position in the list given to BaseRecyclerAdapter. The inner holder is
 * non-static, which lets it read the adapter's Context to resolve the quantity string.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.RequestedItem;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class TicketRequestedItemListAdapter extends BaseRecyclerAdapter {
    private Context context;

    public TicketRequestedItemListAdapter(@NonNull List<RequestedItem> list, @NonNull Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder class.
        return new RequestedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_requested_item_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        RequestedItemViewHolder requestedItemViewHolder = (RequestedItemViewHolder) holder;
        // The cast assumes every element of items is a RequestedItem; any other element throws
        // ClassCastException here.
        requestedItemViewHolder.bindItem((RequestedItem) items.get(position));
    }

    class RequestedItemViewHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        FDNetworkImageView nivIcon;

        @BindView(R.id.name)
        TextView tvName;

        @BindView(R.id.detail)
        TextView tvDetail;

        RequestedItemViewHolder(View itemView) {
            super(itemView, TicketRequestedItemListAdapter.this);
            bindViews();
        }

        void bindItem(@NonNull RequestedItem requestedItem) {
            // Clears the icon and texts so a recycled row shows nothing from its previous item
            // while the new icon loads.
            resetViews();

            StringBuilder stringBuilder = new StringBuilder();

            // Parts are joined with "  |  ", quantity first. With quantity 2, primary "A" and
            // secondary "B", the line is the common_qty text for 2 followed by "  |  A  |  B".
            // With neither optional part, it is just the primary detail.
            if (requestedItem.hasQuantity()) {
                stringBuilder.append(context.getString(R.string.common_qty, requestedItem.getQuantity()));
                stringBuilder.append("  |  ");
            }

            stringBuilder.append(requestedItem.getPrimaryDetail());

            if (requestedItem.hasSecondaryDetail()) {
                stringBuilder.append("  |  ");
                stringBuilder.append(requestedItem.getSecondaryDetail());
            }

            nivIcon.loadImage(requestedItem.getIconUrl(), R.drawable.ic_service_catalog_item_default_icon, R.drawable.ic_service_catalog_item_default_icon, null);
            HeapInternal.suppress_android_widget_TextView_setText(tvName, requestedItem.getName());
            HeapInternal.suppress_android_widget_TextView_setText(tvDetail, stringBuilder);
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            nivIcon.setImageDrawable(null);
            HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
            HeapInternal.suppress_android_widget_TextView_setText(tvDetail, "");
        }
    }
}
