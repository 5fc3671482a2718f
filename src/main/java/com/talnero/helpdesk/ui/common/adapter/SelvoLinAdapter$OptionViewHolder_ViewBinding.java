/*
 * Assigns the option row holder's icon and name views from its item view and releases them on
 * unbind. SelvoLinAdapter's holder depends on tvName being set here before its constructor reads
 * the text colors.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SelvoLinAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private SelvoLinAdapter.OptionViewHolder target;

  @UiThread
  public SelvoLinAdapter$OptionViewHolder_ViewBinding(SelvoLinAdapter.OptionViewHolder target, View source) {
    this.target = target;

    // Both ids are required; a missing or wrongly typed view fails here instead of at first use.
    target.ivIcon = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelvoLinAdapter.OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
