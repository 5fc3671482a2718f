/*
 * Binds the two text views of an AdditionalActionSelvoLinAdapter.OptionViewHolder. The constructor
 * looks up the name and error_text views inside the row and stores them on the holder. unbind
 * releases them by nulling those fields, and it may run only once per binding.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class AdditionalActionSelvoLinAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private AdditionalActionSelvoLinAdapter.OptionViewHolder target;

  @UiThread
  public AdditionalActionSelvoLinAdapter$OptionViewHolder_ViewBinding(
      AdditionalActionSelvoLinAdapter.OptionViewHolder target, View view) {
    this.target = target;

    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.name, "field 'tvName'", TextView.class);
    target.tvErrorText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.error_text, "field 'tvErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalActionSelvoLinAdapter.OptionViewHolder target = this.target;
    // A second unbind call finds target already null and fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvErrorText = null;
  }
}
