/*
 * Looks up the list, root container and toolbar in the inflated layout by id and stores them in
 * the activity's fields. unbind clears those fields again and can run only once.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class AssetListActivity_ViewBinding implements Unbinder {
    private AssetListActivity target;

    @UiThread
    public AssetListActivity_ViewBinding(AssetListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error message.
        target.rvAssetList = Utils.findRequiredViewAsType(source, R.id.rv_asset_list, "field 'rvAssetList'", FSRecyclerView.class);
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AssetListActivity target = this.target;
        // A second unbind call finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later call is detected by the
        // check above.
        this.target = null;

        target.rvAssetList = null;
        target.vgRoot = null;
        target.toolbar = null;
    }
}
