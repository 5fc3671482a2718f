/*
 * Connects the views of the asset detail layout to the matching fields of an AssetDetailActivity,
 * and routes clicks on the show more/less label to onShowMoreLessClicked. The constructor looks up
 * each view by id under the source view, failing if one is missing or has the wrong type. unbind
 * nulls every field it set, detaches the label's click listener and refuses to run twice.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.tabs.TabLayout;

public class AssetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private AssetDetailActivity target;

    /**
     * Held apart from the activity's tvShowMoreLess field, so the listener can still be removed
     * after that field is cleared.
     */
    private View showMoreLessView;

    @UiThread
    public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.asset_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlTabs'", TabLayout.class);
        target.assetTitleTv = Utils.findRequiredViewAsType(source, R.id.asset_title_tv, "field 'assetTitleTv'", TextView.class);
        target.assetDescTv = Utils.findRequiredViewAsType(source, R.id.asset_desc_tv, "field 'assetDescTv'", TextView.class);
        // A missing show_more_less_tv view fails here with a message that names both the field and
        // the click method bound to it.
        View view = Utils.findRequiredView(source, R.id.show_more_less_tv, "field 'tvShowMoreLess' and method 'onShowMoreLessClicked'");
        target.tvShowMoreLess = Utils.castView(view, R.id.show_more_less_tv, "field 'tvShowMoreLess'", TextView.class);
        showMoreLessView = view;
        // The debouncing listener filters rapid repeat clicks, so one double tap does not expand
        // and then collapse the description straight away.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowMoreLessClicked();
            }
        });
        target.tvAssetTypeLabel = Utils.findRequiredViewAsType(source, R.id.asset_type_label_tv, "field 'tvAssetTypeLabel'", TextView.class);
        target.tvAssetTypeValue = Utils.findRequiredViewAsType(source, R.id.asset_type_value_tv, "field 'tvAssetTypeValue'", TextView.class);
        target.tvAssetStateLabel = Utils.findRequiredViewAsType(source, R.id.asset_state_label_tv, "field 'tvAssetStateLabel'", TextView.class);
        target.tvAssetStateValue = Utils.findRequiredViewAsType(source, R.id.asset_state_value_tv, "field 'tvAssetStateValue'", TextView.class);
        target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.cost_label_tv, "field 'tvCostLabel'", TextView.class);
        target.tvCostValue = Utils.findRequiredViewAsType(source, R.id.cost_value_tv, "field 'tvCostValue'", TextView.class);
        target.tvDateOfExpiryLabel = Utils.findRequiredViewAsType(source, R.id.date_expiry_label_tv, "field 'tvDateOfExpiryLabel'", TextView.class);
        target.tvDateOfExpiryValue = Utils.findRequiredViewAsType(source, R.id.date_expiry_value_tv, "field 'tvDateOfExpiryValue'", TextView.class);
        target.workspaceView = Utils.findRequiredViewAsType(source, R.id.workspace_view, "field 'workspaceView'", UserAvatarView.class);
        target.workspaceTv = Utils.findRequiredViewAsType(source, R.id.workspace_tv, "field 'workspaceTv'", TextView.class);
        target.workspaceViewHolder = Utils.findRequiredViewAsType(source, R.id.workspace_view_holder, "field 'workspaceViewHolder'", LinearLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AssetDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on a view
        // reference that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.tlTabs = null;
        target.assetTitleTv = null;
        target.assetDescTv = null;
        target.tvShowMoreLess = null;
        target.tvAssetTypeLabel = null;
        target.tvAssetTypeValue = null;
        target.tvAssetStateLabel = null;
        target.tvAssetStateValue = null;
        target.tvCostLabel = null;
        target.tvCostValue = null;
        target.tvDateOfExpiryLabel = null;
        target.tvDateOfExpiryValue = null;
        target.workspaceView = null;
        target.workspaceTv = null;
        target.workspaceViewHolder = null;
        target.vpPager = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // label cannot keep the destroyed activity in memory.
        showMoreLessView.setOnClickListener(null);
        showMoreLessView = null;
    }
}
