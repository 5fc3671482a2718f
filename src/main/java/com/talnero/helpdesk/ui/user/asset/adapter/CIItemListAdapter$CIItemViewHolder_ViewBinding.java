/*
 * Binds a CI list row's name view, two line layouts, two field containers and selection tick to
 * the holder's fields by R.id, failing at construction if any of them is missing. unbind nulls
 * those six fields and its target, and a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class CIItemListAdapter$CIItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the views were already released.
   */
  private CIItemListAdapter.CIItemViewHolder target;

  @UiThread
  public CIItemListAdapter$CIItemViewHolder_ViewBinding(CIItemListAdapter.CIItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.layout_line_1, "field 'layoutLine1'", LinearLayout.class);
    target.layoutLine2 = Utils.findRequiredViewAsType(source, R.id.layout_line_2, "field 'layoutLine2'", LinearLayout.class);
    target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.layout_field_1, "field 'layoutField1'", LinearLayout.class);
    target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.layout_field_2, "field 'layoutField2'", LinearLayout.class);
    // CIItemListAdapter shows this tick for a selected row and hides it otherwise.
    target.selectedTick = Utils.findRequiredViewAsType(source, R.id.selected_tick, "field 'selectedTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    CIItemListAdapter.CIItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvName = null;
    target.layoutLine1 = null;
    target.layoutLine2 = null;
    target.layoutField1 = null;
    target.layoutField2 = null;
    target.selectedTick = null;
  }
}
