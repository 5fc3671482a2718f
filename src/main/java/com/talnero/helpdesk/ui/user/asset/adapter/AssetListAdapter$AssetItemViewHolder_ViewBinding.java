/*
 * Binds an AssetListAdapter.AssetItemViewHolder to the views of one list row. The constructor
 * finds each required view under the row's root and assigns it to the holder's fields, and unbind
 * nulls them again. No click listeners are attached, so unbind only clears fields, and a second
 * call throws.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class AssetListAdapter$AssetItemViewHolder_ViewBinding implements Unbinder {
  private AssetListAdapter.AssetItemViewHolder target;

  @UiThread
  public AssetListAdapter$AssetItemViewHolder_ViewBinding(
          AssetListAdapter.AssetItemViewHolder target, View source) {
    this.target = target;

    // The holder's name and CI type fields map to the primary_field and secondary_field_2 ids. A
    // row layout lacking any id used here makes binding throw IllegalStateException.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.primary_field, "field 'tvName'", TextView.class);
    target.tvCiType = Utils.findRequiredViewAsType(source, R.id.secondary_field_2, "field 'tvCiType'", TextView.class);
    target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.layout_line_1, "field 'layoutLine1'", LinearLayout.class);
    target.layoutLine2 = Utils.findRequiredViewAsType(source, R.id.layout_line_2, "field 'layoutLine2'", LinearLayout.class);
    target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.layout_field_1, "field 'layoutField1'", LinearLayout.class);
    target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.layout_field_2, "field 'layoutField2'", LinearLayout.class);
    target.layoutField3 = Utils.findRequiredViewAsType(source, R.id.layout_field_3, "field 'layoutField3'", LinearLayout.class);
    target.layoutField4 = Utils.findRequiredViewAsType(source, R.id.layout_field_4, "field 'layoutField4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetListAdapter.AssetItemViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of silently nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCiType = null;
    target.layoutLine1 = null;
    target.layoutLine2 = null;
    target.layoutField1 = null;
    target.layoutField2 = null;
    target.layoutField3 = null;
    target.layoutField4 = null;
  }
}
