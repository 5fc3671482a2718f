/*
 * Adapts a list of time-entry view models into recycled rows, one TicketLogsAdapter holder per
 * row. Rows are inflated from vh_time_entry; binding first resets every view, then fills user,
 * time, date, billable badge and note, and shows the options icon only when the entry has options.
 * replaceItem swaps one model in place and redraws just that row. The EventBus passed in is shared
 * with every holder, which posts option taps to it by position.
 */
package com.talnero.helpdesk.ui.user.timeentry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.args.UserItem;
import app.timeentry.TimeEntryItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import event.TimeEntryMoreOptionEvent;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import ui.tracking.ViewEventTracker;

/**
 * Lists time entries with load-more support. Taps on a row's more-options icon reach presenter.post
 * as a TimeEntryMoreOptionEvent carrying the adapter position.
 */
public class TimeEntryListAdapter extends FSBaseWithLoadMoreAdapter {
    /**
     * Handed to each holder; clicks on the options icon are posted here.
     */
    private EventBus presenter;
    /**
     * Used by holders for the placeholder note string and the billable badge drawables.
     */
    private Context context;

    public TimeEntryListAdapter(List<TimeEntryItemViewModel> list, EventBus presenter, Context context) {
        super(list);
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new TicketLogsAdapter(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_time_entry, parent, false),
                presenter);
    }

    /**
     * Assumes every item at position is a TimeEntryItemViewModel; any other type fails the cast.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder viewHolder, int position) {
        ((TicketLogsAdapter) viewHolder).bindData((TimeEntryItemViewModel) items.get(position));
    }

    @Override
    public String getLoadedResultsText(int i) {
        return null;
    }

    /**
     * Throws for a position outside the list. Only that row is redrawn, so item count and
     * positions stay unchanged.
     */
    public void replaceItem(TimeEntryItemViewModel item, int position) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Non-static so it can read the outer adapter's context.
     */
    class TicketLogsAdapter extends BaseSelectableAdapter.BaseSelectableViewHolder {
        private EventBus presenter;

        @BindView(R.id.uavUserImage)
        UserAvatarView uavUserImage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvTimeSpent)
        TextView tvTimeSpent;
        @BindView(R.id.tvExecutedAtDate)
        TextView tvExecutedAtDate;
        @BindView(R.id.tvBillable)
        TextView tvBillable;
        @BindView(R.id.tvNote)
        TextView tvNote;
        @BindView(R.id.ivMoreOptions)
        ImageView ivMoreOptions;

        public TicketLogsAdapter(View itemView, EventBus presenter) {
            // Passes the outer adapter to the base holder along with the row view.
            super(itemView, TimeEntryListAdapter.this);
            this.presenter = presenter;
            // Must run before resetViews or bindData touch any field, since the views are null
            // until ButterKnife binds them.
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so every view is cleared first; otherwise a row whose entry has no
         * user or no options would keep the previous row's name, avatar or visible options icon.
         */
        private void resetViews() {
            uavUserImage.loadSmallAvatar(null, "", null);
            ViewEventTracker.setTextValue(tvUserName, "");
            ViewEventTracker.setTextValue(tvTimeSpent, "");
            ViewEventTracker.setTextValue(tvExecutedAtDate, "");
            ViewEventTracker.setTextValue(tvBillable, "");
            ViewEventTracker.setTextValue(tvNote, "");
            ivMoreOptions.setVisibility(View.GONE);
        }

        void bindData(TimeEntryItemViewModel timeEntryItemViewModel) {
            resetViews();
            UserItem user = timeEntryItemViewModel.getUser();
            // With no user, avatar and name stay at their cleared values.
            if (user != null) {
                String name = user.getDisplayName();

                uavUserImage.loadSmallAvatar(user.getAvatarUrl(), name, user.getId());
                ViewEventTracker.setTextValue(tvUserName, name);
            }

            ViewEventTracker.setTextValue(tvTimeSpent, timeEntryItemViewModel.getDisplayTimeSpent());
            ViewEventTracker.setTextValue(tvExecutedAtDate, timeEntryItemViewModel.getDisplayExecutedAtDate());
            ViewEventTracker.setTextValue(tvBillable, timeEntryItemViewModel.getDisplayBillable());
            // isBlank treats null, "" and whitespace-only notes alike, so a note of "  " shows the
            // no-notes placeholder.
            if (StringUtils.isBlank(timeEntryItemViewModel.getNote())) {
                ViewEventTracker.setTextValue(tvNote, context.getString(R.string.time_tracking_no_notes));
            } else {
                ViewEventTracker.setTextValue(tvNote, timeEntryItemViewModel.getNote());
            }
            // The badge gets a green border and text when the entry is billable, and grey
            // otherwise.
            if (timeEntryItemViewModel.isBillable()) {
                tvBillable.setBackground(context.getDrawable(R.drawable.rounded_border_green));

                tvBillable.setTextColor(MaterialColors.getColor(tvBillable, R.attr.colorPrimaryGreen));
            } else {
                tvBillable.setBackground(context.getDrawable(R.drawable.rounded_border_solid_grey));

                tvBillable.setTextColor(MaterialColors.getColor(tvBillable, R.attr.colorSecondaryGrey));
            }

            // The icon stays hidden from resetViews when options are null or empty, so only
            // entries with at least one option can be tapped.
            if (timeEntryItemViewModel.getOptions() != null && timeEntryItemViewModel.getOptions().size() > 0) {
                ivMoreOptions.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.ivMoreOptions)
        void onActionsClicked() {
            // getAdapterPosition is negative (NO_POSITION) while the holder is not attached to a
            // current item, for example just after removal, so taps then post nothing.
            if (getAdapterPosition() >= 0) {
                presenter.post(new TimeEntryMoreOptionEvent(getAdapterPosition()));
            }
        }
    }
}
