/*
 * Displays one requested item in a conversation as an icon, a name and a detail line, and reports
 * taps to a ConversationListener. Views are bound once in the constructor. Each time the holder is
 * reused, bindRequest() resets them and fills them from a RequestedItemViewModel.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import ticket.viewmodel.RequestedItemViewModel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import ui.tracking.ViewEventTracker;

public class RequestedItemViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private View view;

    @BindView(R.id.niv_icon)
    FDNetworkImageView nivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private TicketConversationAdapter.ConversationListener listener;

    public RequestedItemViewHolder(View view, Context context, TicketConversationAdapter.ConversationListener listener) {
        super(view);
        this.view = view;
        this.context = context;
        this.listener = listener;
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, view);
    }

    /**
     * Clears the image and both texts so nothing from a previous item shows while the new icon
     * loads.
     */
    private void resetViews() {
        nivIcon.setImageDrawable(null);
        nivIcon.setImageUrl("");
        ViewEventTracker.setTextValue(tvName, "");
        ViewEventTracker.setTextValue(tvDetail, "");
    }

    public void bindRequest(final RequestedItemViewModel itemView) {
        resetViews();

        // Joins the parts with "  |  ". With quantity and cost both visible, the line reads
        // quantity text, stage and cost, for example "<quantity>  |  Approved  |  10.00"; with
        // neither visible, it is just the stage.
        StringBuilder subText = new StringBuilder();
        if (itemView.isQuantityVisible()) {
            subText.append(context.getString(R.string.conversation_requested_item_quantity, itemView.getQuantity()))
                   .append("  |  ");
        }
        subText.append(itemView.getStage());
        if (itemView.isCostVisible()) {
            subText.append("  |  ")
                   .append(itemView.getCost());
        }

        nivIcon.showImage(itemView.getIconUrl(), R.drawable.ic_requested_items, R.drawable.ic_requested_items, null);
        ViewEventTracker.setTextValue(tvName, itemView.getName());
        ViewEventTracker.setTextValue(tvDetail, subText);
        // A new listener replaces the previous one on each bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewEventTracker.onViewClick(v);
                if (listener != null) {
                    // The position is read at tap time, so it reflects any moves since binding; it
                    // is -1 if the holder has no position at that moment.
                    listener.onRequestedItemSelected(getAdapterPosition());
                }

            }
        });
    }
}
