/*
 * Connects a TicketRequestedItemDetailFragment to its inflated view tree: it binds the detail list
 * and progress bar fields and routes debounced clicks on one view to onCancelClicked. unbind sets
 * the fields to null, removes that click listener and throws if it is called twice.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public final class TicketRequestedItemDetailFragment_ViewBinding implements Unbinder {

    private TicketRequestedItemDetailFragment target;

    private View cancelView;

    @UiThread
    public TicketRequestedItemDetailFragment_ViewBinding(
            final TicketRequestedItemDetailFragment target,
            View source
    ) {
        this.target = target;

        target.rvRequestedItemDetail =
                butterknife.internal.Utils.findRequiredViewAsType(source, 2131297395, "field 'rvRequestedItemDetail'", RecyclerView.class);
        target.ticketReqItemProgressBar =
                butterknife.internal.Utils.findRequiredViewAsType(source, 2131297720, "field 'ticketReqItemProgressBar'", ProgressBar.class);
        // Only a click handler is bound for this id, with no field, so cancelView is the one
        // reference kept for removing the listener in unbind.
        View view = butterknife.internal.Utils.findRequiredView(source, 2131296544, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketRequestedItemDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRequestedItemDetail = null;
        target.ticketReqItemProgressBar = null;

        // Removing the listener drops the anonymous handler's reference to the fragment held
        // through target.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
