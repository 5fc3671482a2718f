/*
 * Binds the view fields of AssetDetailOverviewFragment and later releases them for ButterKnife.
 * The constructor looks up each of the nine views in the inflated layout by id and assigns it to
 * the matching fragment field. unbind sets those fields back to null. The fragment keeps this
 * object as the Unbinder returned in onCreateView and calls unbind in onDestroyView.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class AssetDetailOverviewFragment_ViewBinding implements Unbinder {

  /**
   * Non-null while bindings are live; it is cleared on unbind, and a null value marks the bindings
   * as already released.
   */
  private AssetDetailOverviewFragment fragment;

  @UiThread
  public AssetDetailOverviewFragment_ViewBinding(AssetDetailOverviewFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, and the quoted field name identifies the field in that failure.
    fragment.vgRoot = Utils.findRequiredViewAsType(source, R.id.asset_detail_overview_fragment_root,
        "field 'vgRoot'", ViewGroup.class);
    fragment.rvAssetItems = Utils.findRequiredViewAsType(source, R.id.asset_detail_overview_rv,
        "field 'rvAssetItems'", FSRecyclerView.class);
    fragment.pbProgress = Utils.findRequiredViewAsType(source, R.id.asset_detail_overview_progress,
        "field 'pbProgress'", ProgressBar.class);
    fragment.usedBy = Utils.findRequiredViewAsType(source, R.id.asset_detail_used_by_text,
        "field 'usedBy'", TextView.class);
    fragment.usedByViewHolder = Utils.findRequiredViewAsType(source, R.id.asset_detail_used_by_view_holder,
        "field 'usedByViewHolder'", ConstraintLayout.class);
    fragment.usedByIcon = Utils.findRequiredViewAsType(source, R.id.asset_detail_used_by_icon,
        "field 'usedByIcon'", UserAvatarView.class);
    fragment.managedBy = Utils.findRequiredViewAsType(source, R.id.asset_detail_managed_by_text,
        "field 'managedBy'", TextView.class);
    fragment.managedByViewHolder = Utils.findRequiredViewAsType(source, R.id.asset_detail_managed_by_view_holder,
        "field 'managedByViewHolder'", ConstraintLayout.class);
    fragment.managedByIcon = Utils.findRequiredViewAsType(source, R.id.asset_detail_managed_by_icon,
        "field 'managedByIcon'", UserAvatarView.class);
  }

  @Override
  public void unbind() {
    AssetDetailOverviewFragment fragment = this.fragment;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment once unbind returns.
    this.fragment = null;

    fragment.vgRoot = null;
    fragment.rvAssetItems = null;
    fragment.pbProgress = null;
    fragment.usedBy = null;
    fragment.usedByViewHolder = null;
    fragment.usedByIcon = null;
    fragment.managedBy = null;
    fragment.managedByViewHolder = null;
    fragment.managedByIcon = null;
  }
}
