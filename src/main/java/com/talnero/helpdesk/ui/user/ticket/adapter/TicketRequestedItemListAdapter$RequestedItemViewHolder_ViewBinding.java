/*
 * Assigns the requested-item row's network image view and its two text views from the inflated
 * layout, and nulls them again on unbind. Unbind may be called only once per binding, since a
 * second call finds target null and throws.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

public class TicketRequestedItemListAdapter$RequestedItemViewHolder_ViewBinding implements Unbinder {
    private TicketRequestedItemListAdapter.RequestedItemViewHolder target;

    @UiThread
    public TicketRequestedItemListAdapter$RequestedItemViewHolder_ViewBinding(TicketRequestedItemListAdapter.RequestedItemViewHolder target, View source) {
        this.target = target;

        // The layout must hold an FDNetworkImageView under this id, otherwise the typed lookup
        // throws.
        target.nivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'nivIcon'", FDNetworkImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketRequestedItemListAdapter.RequestedItemViewHolder target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.nivIcon = null;
        target.tvName = null;
        target.tvDetail = null;
    }
}
