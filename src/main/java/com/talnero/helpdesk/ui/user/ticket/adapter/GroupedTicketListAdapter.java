/*
 * Shows a flat list that mixes group headings and tickets, telling them apart by the class of each
 * item. getItemViewType() maps MoveErrorGroupHeading items to TYPE_HEADER and
 * MoveErrorGroupListItems items to TYPE_ITEM. onCreateViewHolder() inflates the matching layout,
 * and bindItem() unwraps the item and hands the heading text or the ticket to the holder. The
 * customization setting and the showDetails flag are fixed at construction and passed to every
 * ticket row holder.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import ticket.viewmodel.MoveErrorGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;

import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.List;

public class GroupedTicketListAdapter extends BaseSelectableAdapter {

    /**
     * View types returned for headings and ticket entries; onCreateViewHolder() builds a holder
     * only for these two values.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private final GenericListItemFieldCustomizationSetting customizationSetting;
    private final boolean showDetails;

    public GroupedTicketListAdapter(GenericListItemFieldCustomizationSetting customizationSetting, boolean showDetails) {
        super(new ArrayList<>());
        this.customizationSetting = customizationSetting;
        this.showDetails = showDetails;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        if (item instanceof MoveErrorGroup.MoveErrorGroupHeading) {
            return TYPE_HEADER;
        } else if (item instanceof MoveErrorGroup.MoveErrorGroupListItems) {
            return TYPE_ITEM;
        } else {
            // Any other item class falls back to the base adapter's view type.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseSelectableViewHolder) holder, position);
    }

    public void bindItem(BaseSelectableAdapter.BaseSelectableViewHolder holder, int position) {
        Object item = getItem(position);
        // A null item leaves the holder as it was.
        if (item == null) return;

        // The view type is computed again from the item, so the cast below matches the holder
        // built for this position. The instanceof checks then guard the unwrap.
        int viewType = getItemViewType(position);

        if (viewType == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (item instanceof MoveErrorGroup.MoveErrorGroupHeading) {
                headerViewHolder.bindHeading(((MoveErrorGroup.MoveErrorGroupHeading) item).getHeading());
            }
        } else if (viewType == TYPE_ITEM) {
            TicketListItemViewHolder ticketViewHolder = (TicketListItemViewHolder) holder;
            if (item instanceof MoveErrorGroup.MoveErrorGroupListItems) {
                ticketViewHolder.bindTicket(((MoveErrorGroup.MoveErrorGroupListItems) item).getTicket());
            }
        }
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseSelectableViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.view_item_error_group_heading, parent, false);
            viewHolder = new HeaderViewHolder(view, this);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.view_item_ticket_list, parent, false);
            viewHolder = new TicketListItemViewHolder(view, parent.getContext(), this, customizationSetting, showDetails);
        }

        return viewHolder;
    }

    /**
     * Clears before adding so the new list replaces the old one instead of being appended to it.
     */
    public void replaceItems(List items) {
        clearItems();
        addItems(items);
    }

    /**
     * Static, so it needs the adapter passed in explicitly rather than reaching the outer
     * instance.
     */
    static class HeaderViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.tv_group_heading)
        TextView tvGroupHeading;

        public HeaderViewHolder(View view, BaseSelectableAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        void bindHeading(String heading) {
            ViewEventTracker.setTextValue(tvGroupHeading, heading);
        }
    }
}
