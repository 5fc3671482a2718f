/*
 * Binds an AssetFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also wires the filter row and the two
 * floating buttons to the fragment's click handlers. Each required lookup throws if the id is
 * missing or the view is of another class, and the quoted text names the field in that error.
 * unbind reverses this once: it nulls the fragment's view fields, then detaches the listeners
 * through the three views kept here.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class AssetFragment_ViewBinding implements Unbinder {
    private AssetFragment target;

    /**
     * Kept only so unbind can remove the click listeners after the fragment's own view fields have
     * been nulled.
     */
    private View filterLayoutView;
    private View addAssetView;
    private View scanAssetView;

    /**
     * Must run on the UI thread on a view that holds every id below. If a lookup fails, the views
     * bound before it keep their values and listeners.
     */
    @UiThread
    public AssetFragment_ViewBinding(final AssetFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilterName'", TextView.class);
        target.filterLayout = Utils.findRequiredView(source, R.id.vg_filter, "field 'filterLayout' and method 'onFilterClicked'");
        filterLayoutView = target.filterLayout;
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a quick double tap calls onFilterClicked once.
        filterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFilterClicked();
            }
        });
        target.rvAssets = Utils.findRequiredViewAsType(source, R.id.rv_assets, "field 'rvAssets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_add_asset, "field 'fabMenu'", FloatingActionMenu.class);
        // The view is first found as a plain View for the listener and then cast for the typed
        // field, so both refer to the same button. The menu at fab_add_asset is a separate view.
        addAssetView = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAddAsset' and method 'onAddAssetClicked'");
        target.fabAddAsset = Utils.castView(addAssetView, R.id.fab_add, "field 'fabAddAsset'", FloatingActionButton.class);
        addAssetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddAssetClicked();
            }
        });
        scanAssetView = Utils.findRequiredView(source, R.id.fab_scan, "field 'fabScanAsset' and method 'onScanAssetClicked'");
        target.fabScanAsset = Utils.castView(scanAssetView, R.id.fab_scan, "field 'fabScanAsset'", FloatingActionButton.class);
        scanAssetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScanAssetClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AssetFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.srlRefresh = null;
        target.tvFilterName = null;
        target.filterLayout = null;
        target.rvAssets = null;
        target.vgEmptyViewContainer = null;
        target.fabMenu = null;
        target.fabAddAsset = null;
        target.fabScanAsset = null;

        // Detaching the listeners stops these views from calling back into a fragment whose view
        // fields are now null.
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
        addAssetView.setOnClickListener(null);
        addAssetView = null;
        scanAssetView.setOnClickListener(null);
        scanAssetView = null;
    }
}
