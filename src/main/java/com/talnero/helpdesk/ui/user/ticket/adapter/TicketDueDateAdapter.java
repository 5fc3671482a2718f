/*
 * Backs a RecyclerView list of due-date choices, marking one row as selected and reporting taps
 * through an EventBus. The adapter owns selectedPosition, which the inner holder reads while
 * binding. A tap only posts a DueDateSelection, so the subscriber must call setSelectedPosition to
 * move the tick. updateSelectedItem rewrites the chosen model in place and refreshes just that
 * row.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import ticket.viewmodel.TicketDueDateViewModel;
import com.talnero.helpdesk.R;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ticketmodel.DueDateSelection;

import java.time.ZonedDateTime;
import java.util.List;

import ui.tracking.ViewEventTracker;

import org.greenrobot.eventbus.EventBus;

public class TicketDueDateAdapter extends RecyclerView.Adapter {

    private List<TicketDueDateViewModel> items;
    private EventBus listener;

    /**
     * Starts at 0, so the first item counts as selected until told otherwise; it is not
     * range-checked when changed.
     */
    private int selectedPosition = 0;

    public TicketDueDateAdapter(EventBus listener, List<TicketDueDateViewModel> items) {
        this.listener = listener;
        this.items = items;
    }

    public TicketDueDateViewModel getSelectedItem() {
        // Throws IndexOutOfBoundsException on an empty list or a position past the end.
        return items.get(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because both the old and the new selected row change their
        // tick.
        notifyDataSetChanged();
    }

    public void updateSelectedItem(String dueDate, ZonedDateTime dueDateApi) {
        TicketDueDateViewModel item = getSelectedItem();
        item.setDisplayDate(dueDate);
        item.setDate(dueDateApi);
        // Only the selected row is rebound. For example, with selectedPosition 3, row 3 shows the
        // new display date and the other rows are left as they are.
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: the parent supplies layout params and RecyclerView
        // attaches the row itself.
        return new TicketDueDateViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493162, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type, whatever
        // viewType is.
        TicketDueDateViewHolder viewHolder = (TicketDueDateViewHolder) holder;
        TicketDueDateViewModel item = items.get(position);
        viewHolder.bind(item);
    }


    class TicketDueDateViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131297506)
        ImageView selectedTick;
        @BindView(2131296661)
        TextView tvName, tvDate;

        private EventBus listener;

        TicketDueDateViewHolder(View itemView, EventBus listener) {
            super(itemView);
            this.listener = listener;
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(TicketDueDateViewModel item, View sender) {
            ViewEventTracker.onViewClick(sender);
            if (item.getOption() == TicketDueDateViewModel.DueDateOption.CUSTOM) {
                // The event carries the item and the holder's current adapter position, so the
                // receiver learns which row was tapped.
                listener.post(new DueDateSelection(DueDateSelection.DueDateOption.ON_CUSTOM_DATE_OPTION_SELECTED, item, getAdapterPosition()));
            } else {
                listener.post(new DueDateSelection(DueDateSelection.DueDateOption.ON_PREDEFINED_DUE_DATE_SELECTED, item, getAdapterPosition()));
            }
        }

        private void resetViews() {
            ViewEventTracker.setTextValue(tvName, "");
            ViewEventTracker.setTextValue(tvDate, "");
            selectedTick.setVisibility(View.INVISIBLE);
        }

        void bind(TicketDueDateViewModel item) {
            // Recycled holders keep the text and tick from an earlier row, so everything is
            // cleared before the new values are applied.
            resetViews();

            // Example: with selectedPosition 2, only the holder at position 2 gets the selected
            // state and a visible tick.
            if (getAdapterPosition() == selectedPosition) {
                itemView.setSelected(true);
                selectedTick.setVisibility(View.VISIBLE);
            } else {
                itemView.setSelected(false);
                selectedTick.setVisibility(View.INVISIBLE);
            }

            // A state list lets the text color follow the selected flag set above, if the resource
            // defines such states.
            ColorStateList textColor = ContextCompat.getColorStateList(itemView.getContext(), 2131099870);

            ViewEventTracker.setTextValue(tvName, item.getDisplayName());
            tvName.setTextColor(textColor);

            // The custom option shows its date only while it is selected
            if (item.getOption() == TicketDueDateViewModel.DueDateOption.CUSTOM) {
                if (itemView.isSelected()) {
                    ViewEventTracker.setTextValue(tvDate, item.getDisplayDate());
                    tvDate.setTextColor(textColor);
                }
            } else {
                ViewEventTracker.setTextValue(tvDate, item.getDisplayDate());
                tvDate.setTextColor(textColor);
            }

            // Replaced on every bind so a click reports the item now shown, not one from before
            // recycling.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }
    }
}
