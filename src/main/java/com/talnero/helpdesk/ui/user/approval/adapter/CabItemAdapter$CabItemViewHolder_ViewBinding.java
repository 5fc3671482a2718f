package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CabItemAdapter$CabItemViewHolder_ViewBinding implements Unbinder {
  private CabItemAdapter.CabItemViewHolder target;

  @UiThread
  public CabItemAdapter$CabItemViewHolder_ViewBinding(CabItemAdapter.CabItemViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, 2131297189, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the field, so a second unbind call throws instead of clearing
    // again.
    CabItemAdapter.CabItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
