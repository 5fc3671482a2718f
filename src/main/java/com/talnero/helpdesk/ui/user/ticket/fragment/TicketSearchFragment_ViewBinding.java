/*
 * Connects a TicketSearchFragment to its inflated view tree by looking up the refresh layout, the
 * ticket list and the empty-view container by id and casting each one into the fragment's fields.
 * unbind sets all three fields to null and throws if it is called a second time.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class TicketSearchFragment_ViewBinding implements Unbinder {

    private TicketSearchFragment target;

    @UiThread
    public TicketSearchFragment_ViewBinding(TicketSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.srlRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297648, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvTickets = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297731, "field 'rvTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer =
                butterknife.internal.Utils.findRequiredViewAsType(source, 2131296777, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override public void unbind() {
        TicketSearchFragment target = this.target;
        // Clearing target first turns a second unbind into an exception instead of a silent
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvTickets = null;
        target.vgEmptyViewContainer = null;
    }
}
