/*
 * Fills four view fields of a RequesterAssetListFragment from the inflated layout passed to the
 * constructor, and sets the same fields back to null in unbind so the fragment no longer holds its
 * views. Each binding is meant to be unbound once, after construction.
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
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class RequesterAssetListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks this binding as already cleared.
     */
    private RequesterAssetListFragment target;

    @UiThread
    public RequesterAssetListFragment_ViewBinding(RequesterAssetListFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing from source or
        // the found view is not of the requested type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_holder, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.rvAssetList = Utils.findRequiredViewAsType(source, R.id.asset_list, "field 'rvAssetList'", FSRecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequesterAssetListFragment target = this.target;
        // A second unbind call reaches this line and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.vgEmptyViewContainer = null;
        target.rvAssetList = null;
        target.srlRefresh = null;
    }
}
