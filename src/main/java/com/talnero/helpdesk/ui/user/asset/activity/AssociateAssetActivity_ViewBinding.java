/*
 * Finds the five views of the associate-asset layout by id, stores them in the activity's fields,
 * and connects the associate button to onAssociateAssetClicked through a debouncing click
 * listener. It keeps its own reference to the button so that unbind can remove that listener after
 * nulling the fields. A second unbind throws.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class AssociateAssetActivity_ViewBinding implements Unbinder {
    private AssociateAssetActivity target;

    private View associateAssetView;

    @UiThread
    public AssociateAssetActivity_ViewBinding(final AssociateAssetActivity target, View source) {
        this.target = target;

        View view;
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAssociateAssetList = Utils.findRequiredViewAsType(source, R.id.rv_associate_asset_list, "field 'rvAssociateAssetList'", FSRecyclerView.class);
        // The view is looked up without a type first, then cast, because the untyped reference is
        // also kept in associateAssetView for unbind.
        view = Utils.findRequiredView(source, R.id.b_associate_asset, "field 'bAssociateAsset' and method 'onAssociateAssetClicked'");
        target.bAssociateAsset = Utils.castView(view, R.id.b_associate_asset, "field 'bAssociateAsset'", Button.class);
        associateAssetView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another,
        // so a quick double tap calls onAssociateAssetClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAssociateAssetClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AssociateAssetActivity target = this.target;
        // A second unbind call finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.rvAssociateAssetList = null;
        target.bAssociateAsset = null;
        target.progressBar = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // the anonymous listener.
        associateAssetView.setOnClickListener(null);
        associateAssetView = null;
    }
}
