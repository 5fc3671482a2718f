/*
 * Binds the customer list fragment's views and click handlers from its inflated layout and clears
 * them again. The constructor looks up each required view by id, stores it in the fragment's
 * field, and wires the add button and the filter layout to createNewCustomer and onFilterClicked.
 * unbind nulls those fields and removes both click listeners.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CustomerListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    private CustomerListFragment target;

    /**
     * Kept so that unbind can remove the click listeners; the filter layout has no field on the
     * fragment.
     */
    private View viewAddCustomers;
    private View viewFilterLayout;

    @UiThread
    public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'tvFilterName'", TextView.class);
        // The add button is looked up once and used both as the fragment's field and as the target
        // of its click listener.
        view = Utils.findRequiredView(source, R.id.add_customers, "field 'fabAddCustomers' and method 'createNewCustomer'");
        target.fabAddCustomers = Utils.castView(view, R.id.add_customers, "field 'fabAddCustomers'", FloatingActionButton.class);
        viewAddCustomers = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so quick double taps call createNewCustomer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createNewCustomer();
            }
        });
        target.rvCustomers = Utils.findRequiredViewAsType(source, R.id.customers, "field 'rvCustomers'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.customer_filter_layout, "method 'onFilterClicked'");
        viewFilterLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerListFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.srlRefresh = null;
        target.toolbar = null;
        target.tvFilterName = null;
        target.fabAddCustomers = null;
        target.rvCustomers = null;
        target.vgEmptyViewContainer = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // fragment.
        viewAddCustomers.setOnClickListener(null);
        viewAddCustomers = null;
        viewFilterLayout.setOnClickListener(null);
        viewFilterLayout = null;
    }
}
