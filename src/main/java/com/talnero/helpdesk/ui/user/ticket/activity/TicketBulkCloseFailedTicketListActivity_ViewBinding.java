/*
 * Binds the list screen's views into the activity's fields by id and clears them again on unbind.
 * The constructor looks up each required view in the source view and fails if one is missing or
 * has the wrong type. unbind nulls those fields and the stored target, so calling it a second time
 * throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class TicketBulkCloseFailedTicketListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private TicketBulkCloseFailedTicketListActivity target;

    @UiThread
    public TicketBulkCloseFailedTicketListActivity_ViewBinding(TicketBulkCloseFailedTicketListActivity target, View source) {
        this.target = target;

        // vgRoot only has to exist, so it is looked up without a type check.
        target.vgRoot = Utils.findRequiredView(source, R.id.vgRoot, "field 'vgRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rvTickets, "field 'rvTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        TicketBulkCloseFailedTicketListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.pbProgress = null;
        target.rvTickets = null;
        target.vgEmptyViewContainer = null;
    }
}
