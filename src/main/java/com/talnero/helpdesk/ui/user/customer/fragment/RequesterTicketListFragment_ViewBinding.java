/*
 * Fills the five view fields of a RequesterTicketListFragment, including its list, refresh layout,
 * back-to-top layout and empty-view container, from the layout given to the constructor, and nulls
 * them again in unbind. A binding may be unbound only once.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSBackToTopLayout;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class RequesterTicketListFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    private RequesterTicketListFragment target;

    @UiThread
    public RequesterTicketListFragment_ViewBinding(RequesterTicketListFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in its message, when the id is absent from
        // source or the view has another type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.backToTopLayout = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTopLayout'", FSBackToTopLayout.class);
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'rvTickets'", FSRecyclerView.class);
        target.vgEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequesterTicketListFragment target = this.target;
        // Calling unbind a second time throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so code touching them once the view is
        // destroyed must not run.
        target.vgRoot = null;
        target.srlRefresh = null;
        target.backToTopLayout = null;
        target.rvTickets = null;
        target.vgEmptyView = null;
    }
}
