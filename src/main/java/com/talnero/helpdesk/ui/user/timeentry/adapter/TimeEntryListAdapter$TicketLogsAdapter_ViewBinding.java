package com.talnero.helpdesk.ui.user.timeentry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import h.b_2;
import h.c_2;

/**
 * Binds TicketLogsAdapter's views from the row layout and routes taps on ivMoreOptions to
 * onActionsClicked.
 */
public class TimeEntryListAdapter$TicketLogsAdapter_ViewBinding implements Unbinder {
    private TimeEntryListAdapter.TicketLogsAdapter target;
    private View clickedView;

    @UiThread
    public TimeEntryListAdapter$TicketLogsAdapter_ViewBinding(
            final TimeEntryListAdapter.TicketLogsAdapter target, View source) {
        this.target = target;
        target.uavUserImage = c_2.d(source, R.id.uavUserImage, "field 'uavUserImage'",
                UserAvatarView.class);
        target.tvUserName = c_2.d(source, R.id.tvUserName, "field 'tvUserName'",
                TextView.class);
        target.tvTimeSpent = c_2.d(source, R.id.tvTimeSpent, "field 'tvTimeSpent'",
                TextView.class);
        target.tvExecutedAtDate = c_2.d(source, R.id.tvExecutedAtDate, "field 'tvExecutedAtDate'",
                TextView.class);
        target.tvBillable = c_2.d(source, R.id.tvBillable, "field 'tvBillable'",
                TextView.class);
        target.tvNote = c_2.d(source, R.id.tvNote, "field 'tvNote'",
                TextView.class);
        // One lookup serves the field, the listener and clickedView, so unbind clears the listener
        // on exactly this view.
        View view = c_2.c(source, R.id.ivMoreOptions, "field 'ivMoreOptions' and method 'onActionsClicked'");
        target.ivMoreOptions = c_2.a(view, R.id.ivMoreOptions, "field 'ivMoreOptions'", ImageView.class);
        clickedView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onActionsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TimeEntryListAdapter.TicketLogsAdapter target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uavUserImage = null;
        target.tvUserName = null;
        target.tvTimeSpent = null;
        target.tvExecutedAtDate = null;
        target.tvBillable = null;
        target.tvNote = null;
        target.ivMoreOptions = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
