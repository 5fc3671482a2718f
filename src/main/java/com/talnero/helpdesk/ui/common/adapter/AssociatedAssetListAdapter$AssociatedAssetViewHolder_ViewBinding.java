/*
 * Binds the remove button and the name and type text views of an
 * AssociatedAssetListAdapter.AssociatedAssetViewHolder. The constructor finds each one by id in
 * the row and stores it on the holder, and unbind clears all three fields.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class AssociatedAssetListAdapter$AssociatedAssetViewHolder_ViewBinding implements Unbinder {
  private AssociatedAssetListAdapter.AssociatedAssetViewHolder target;

  @UiThread
  public AssociatedAssetListAdapter$AssociatedAssetViewHolder_ViewBinding(
      AssociatedAssetListAdapter.AssociatedAssetViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the row or the view found there is of another class.
    target.removeAsset = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.remove_asset, "field 'removeAsset'", Button.class);
    target.assetName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.asset_name, "field 'assetName'", TextView.class);
    target.assetType = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.asset_type, "field 'assetType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedAssetListAdapter.AssociatedAssetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeAsset = null;
    target.assetName = null;
    target.assetType = null;
  }
}
