/*
 * Binds an AssetScanNAddChooserFragment to its layout. The label, the scan-and-add text, the add
 * text and the option container are looked up by id into the fragment's fields. The two text views
 * get debounced click listeners that call the fragment's scan-and-associate and associate methods.
 * unbind clears the fields and listeners, and it throws if called twice.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public final class AssetScanNAddChooserFragment_ViewBinding implements Unbinder {
    private AssetScanNAddChooserFragment target;

    /**
     * Held so unbind can detach the listeners after the fragment's typed references are cleared.
     */
    private View scanAndAddView;
    private View addAssetView;

    @UiThread
    public AssetScanNAddChooserFragment_ViewBinding(final AssetScanNAddChooserFragment target, View source) {
        this.target = target;

        target.tvAssociateLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_asset_type, "field 'tvAssociateLabel'", TextView.class);
        scanAndAddView = Utils.findRequiredView(source, R.id.tv_scan_asset, "field 'tvScanAndAddAsset' and method 'scanAndAssociateAsset$talnero_app_fsProdRelease'");
        target.tvScanAndAddAsset = Utils.castView(scanAndAddView, R.id.tv_scan_asset, "field 'tvScanAndAddAsset'", TextView.class);
        scanAndAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.scanAndAssociateAsset$helpdesk();
            }
        });
        addAssetView = Utils.findRequiredView(source, R.id.tv_add_asset, "field 'tvAddAsset' and method 'associateAsset$talnero_app_fsProdRelease'");
        target.tvAddAsset = Utils.castView(addAssetView, R.id.tv_add_asset, "field 'tvAddAsset'", TextView.class);
        addAssetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.associateAsset$helpdesk();
            }
        });
        // The container is bound last, after both listeners are set. If it is missing, the lookup
        // throws with those listeners already attached.
        target.scanAndAddAssetOptionContainer = Utils.findRequiredViewAsType(source, R.id.container_asset_scan_n_add, "field 'scanAndAddAssetOptionContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssetScanNAddChooserFragment target = this.target;
        // Setting target to null before clearing the fields makes a repeated unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAssociateLabel = null;
        target.tvScanAndAddAsset = null;
        target.tvAddAsset = null;
        target.scanAndAddAssetOptionContainer = null;

        scanAndAddView.setOnClickListener(null);
        scanAndAddView = null;
        addAssetView.setOnClickListener(null);
        addAssetView = null;
    }
}
