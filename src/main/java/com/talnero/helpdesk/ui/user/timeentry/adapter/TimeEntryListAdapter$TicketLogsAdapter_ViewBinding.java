/*
 * Fills the row view holder's seven view fields from an inflated row and sends taps on the
 * more-options icon to the holder's onActionsClicked. The holder's constructor triggers this
 * binding through ButterKnife.bind(this, itemView). unbind, which can run only once, clears those
 * fields and removes the click listener.
 */
package com.talnero.helpdesk.ui.user.timeentry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeEntryListAdapter$TicketLogsAdapter_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call throws instead of clearing twice.
     */
    private TimeEntryListAdapter.TicketLogsAdapter target;
    private View clickedView;

    @UiThread
    public TimeEntryListAdapter$TicketLogsAdapter_ViewBinding(
            final TimeEntryListAdapter.TicketLogsAdapter target, View source) {
        this.target = target;
        // Each required lookup throws if the row layout lacks the id or the view has another type,
        // so a mismatched layout fails as soon as the holder is created.
        target.uavUserImage = Utils.findRequiredViewAsType(source, R.id.uavUserImage, "field 'uavUserImage'",
                UserAvatarView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'",
                TextView.class);
        target.tvTimeSpent = Utils.findRequiredViewAsType(source, R.id.tvTimeSpent, "field 'tvTimeSpent'",
                TextView.class);
        target.tvExecutedAtDate = Utils.findRequiredViewAsType(source, R.id.tvExecutedAtDate, "field 'tvExecutedAtDate'",
                TextView.class);
        target.tvBillable = Utils.findRequiredViewAsType(source, R.id.tvBillable, "field 'tvBillable'",
                TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'",
                TextView.class);
        // One lookup feeds both the ivMoreOptions field and the click wiring.
        View view = Utils.findRequiredView(source, R.id.ivMoreOptions, "field 'ivMoreOptions' and method 'onActionsClicked'");
        target.ivMoreOptions = Utils.castView(view, R.id.ivMoreOptions, "field 'ivMoreOptions'", ImageView.class);
        clickedView = view;
        // Debouncing means a burst of taps yields one onActionsClicked call, and so one posted
        // event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TimeEntryListAdapter.TicketLogsAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uavUserImage = null;
        target.tvUserName = null;
        target.tvTimeSpent = null;
        target.tvExecutedAtDate = null;
        target.tvBillable = null;
        target.tvNote = null;
        target.ivMoreOptions = null;

        // The listener holds the holder, so it is removed before the reference is dropped.
        // clickedView is always set by the constructor, so it is not null here.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
