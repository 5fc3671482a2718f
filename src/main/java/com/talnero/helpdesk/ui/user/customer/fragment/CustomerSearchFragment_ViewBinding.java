/*
 * Binds the fragment's three view fields by looking each id up in the inflated view and checking
 * its type, and clears them again on unbind. findRequiredViewAsType fails when an id is missing,
 * and names the field in its message. The constructor keeps the target so that unbind can null its
 * fields.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class CustomerSearchFragment_ViewBinding implements Unbinder {
    private CustomerSearchFragment target;

    @UiThread
    public CustomerSearchFragment_ViewBinding(CustomerSearchFragment target, View source) {
        this.target = target;

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvCustomers = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvCustomers'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CustomerSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means that a second unbind takes the throw branch above.
        this.target = null;

        target.srlRefresh = null;
        target.rvCustomers = null;
        target.vgEmptyViewContainer = null;
    }
}
