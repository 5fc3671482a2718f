/*
 * Binds AssetDetailAssociationsFragment's views. Seven required views are looked up in the
 * inflated layout and stored on the fragment, failing if any is missing or has the wrong type. The
 * associate button gets no field, only a debounced listener that calls onAssociateAssetClicked.
 * unbind nulls those fields, removes the listener, and throws if the bindings were already
 * cleared.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssetDetailAssociationsFragment_ViewBinding implements Unbinder {

    private AssetDetailAssociationsFragment target;
    private View associateAssetButton;

    @UiThread
    public AssetDetailAssociationsFragment_ViewBinding(AssetDetailAssociationsFragment target,
        View view) {
        this.target = target;

        // Each quoted description is what the failure message names if the id is absent or the
        // view is not of the given class.
        target.vgRoot = Utils.findRequiredViewAsType(view, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.srlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvAssociations = Utils.findRequiredViewAsType(view, R.id.rv_associations, "field 'rvAssociations'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(view, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.associateAssetFabContainer = Utils.findRequiredViewAsType(view, R.id.vg_associate_asset_fab_container, "field 'associateAssetFabContainer'", LinearLayout.class);
        target.tvFilterName = Utils.findRequiredViewAsType(view, R.id.tv_filter, "field 'tvFilterName'", TextView.class);
        target.vgFilterLayout = Utils.findRequiredViewAsType(view, R.id.vg_filter_layout, "field 'vgFilterLayout'", LinearLayout.class);

        // The button is kept here only so unbind can detach its listener; the fragment never holds
        // a reference to it.
        View bView = Utils.findRequiredView(view, R.id.btn_associate_asset, "method 'onAssociateAssetClicked'");
        associateAssetButton = bView;
        bView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAssociateAssetClicked();
            }
        });
    }

    @Override public void unbind() {
        AssetDetailAssociationsFragment target = this.target;
        // Because target is nulled on the first call, any later unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.vgRoot = null;
        target.srlRefresh = null;
        target.rvAssociations = null;
        target.vgEmptyViewContainer = null;
        target.associateAssetFabContainer = null;
        target.tvFilterName = null;
        target.vgFilterLayout = null;

        // Removing the listener drops the anonymous listener's reference to the fragment along
        // with the button.
        associateAssetButton.setOnClickListener(null);
        associateAssetButton = null;
    }

}
