/*
 * Adapter for a RecyclerView that shows a fixed header row above a list of ticket view models.
 * Position 0 always has view type 1 and becomes a HeaderViewHolder. Every later position has type
 * 2, maps to items[position - 1] and is rendered by TicketListItemViewHolder with the stored
 * customization setting. onBindViewHolder routes through bindItem, which fills a ticket row or
 * sets the header's noTodo block visibility from noTodoHidden.
 */
package com.talnero.helpdesk.ui.user.todo.adapter;

import app.template.TemplateRenderer;
import ticket.viewmodel.TicketListItemViewModel;

import android.content.Context;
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
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketListItemViewHolder;

import ui.tracking.ViewEventTracker;

import java.util.List;

public class UnassignedTicketListAdapter extends BaseSelectableAdapter {
    private GenericListItemFieldCustomizationSetting customizationSetting;
    private Context context;
    /**
     * This flag is read only in bindItem, so a change shows only after the header at position 0 is
     * bound again.
     */
    public boolean noTodoHidden = false;

    public UnassignedTicketListAdapter(Context context, List<TicketListItemViewModel> items,
                                       GenericListItemFieldCustomizationSetting customizationSetting) {
        super(items);
        this.context = context;
        this.customizationSetting = customizationSetting;
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(2131493336, parent, false), this);
        else
            return new TicketListItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(2131493113, parent, false), parent.getContext(), this, customizationSetting, false);
    }

    // One extra row for the header at position 0
    @Override
    public int getItemCount() {
        // A null or empty item list gives a count of 1, so the header still shows; 5 items give 6
        // rows.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseSelectableViewHolder) holder, position);
    }

    /**
     * Converts an adapter position to a model: position 3 returns items[2], and position 0, the
     * header, returns null.
     */
    public TicketListItemViewModel getItemAt(int index) {
        if (getItemViewType(index) == 2)
            return (TicketListItemViewModel) items.get(index - 1);
        else return null;
    }

    public void bindItem(BaseSelectableViewHolder holder, int position) {
        if (holder.getItemViewType() == 2)
            ((TicketListItemViewHolder) holder).bindTicket((TicketListItemViewModel) items.get(position - 1));
        else if(holder.getItemViewType() == 1){
            // The header holder has no bound model, so the visibility of its noTodo block is its
            // only per-bind state.
            if(noTodoHidden)
                ((HeaderViewHolder)holder).noTodoViewHolder.setVisibility(View.GONE);
                    else
                ((HeaderViewHolder)holder).noTodoViewHolder.setVisibility(View.VISIBLE);
        }
    }

    class HeaderViewHolder extends BaseSelectableViewHolder {
        @BindView(R.id.tv_unassigned_tickets)
        TextView tvUnassignedTickets;

        @BindView(R.id.tv_message)
        TextView tvMessage;

        @BindView(R.id.no_todo_header_layout)
        View noTodoViewHolder;

        /**
         * Views are bound and the fixed texts are set once, at creation, so later binds only
         * change the noTodo visibility.
         */
        private HeaderViewHolder(View itemView, BaseSelectableAdapter adapter) {
            super(itemView, adapter);
            bindTexts();
        }

        private void bindTexts() {
            ButterKnife.bind(this, itemView);
            // Both strings come from the outer adapter's context and pass through TemplateRenderer
            // before ViewEventTracker sets them.
            ViewEventTracker.setTextValue(tvUnassignedTickets,
                    TemplateRenderer.INSTANCE.render(context.getString(2131887517)));
            ViewEventTracker.setTextValue(tvMessage,
                    TemplateRenderer.INSTANCE.render(context.getString(2131887547)));
        }
    }
}
