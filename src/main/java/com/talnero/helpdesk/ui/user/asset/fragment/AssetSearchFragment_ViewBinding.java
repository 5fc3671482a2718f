/*
 * Looks up the refresh layout, result list and empty-view container in an inflated
 * AssetSearchFragment layout and stores them in the fragment's fields.
 * AssetSearchFragment.onCreateView reaches this class through ButterKnife.bind, and unbind nulls
 * the fields once.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class AssetSearchFragment_ViewBinding implements Unbinder {
    private AssetSearchFragment target;

    @UiThread
    public AssetSearchFragment_ViewBinding(AssetSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvAssets = Utils.findRequiredViewAsType(source, R.id.rv_search_results, "field 'rvAssets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AssetSearchFragment target = this.target;
        // Because target is cleared first, a second unbind throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvAssets = null;
        target.vgEmptyViewContainer = null;
    }
}
