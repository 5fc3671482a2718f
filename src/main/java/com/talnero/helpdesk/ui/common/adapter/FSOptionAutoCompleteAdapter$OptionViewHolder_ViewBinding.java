/*
 * Binds the five text views of an FSOptionAutoCompleteAdapter.OptionViewHolder: the name view and
 * two key/value pairs of secondary labels. The constructor looks up each view by id in the row and
 * stores it on the holder, and unbind nulls the same five fields and clears the stored target.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class FSOptionAutoCompleteAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private FSOptionAutoCompleteAdapter.OptionViewHolder target;

  @UiThread
  public FSOptionAutoCompleteAdapter$OptionViewHolder_ViewBinding(
      FSOptionAutoCompleteAdapter.OptionViewHolder target, View view) {
    this.target = target;

    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.name, "field 'tvName'", TextView.class);
    // The two key/value pairs map to ids secondaryLabelKey1/Value1 and secondaryLabelKey2/Value2,
    // matching the holder's field names.
    target.secondaryLabelKey1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.secondaryLabelKey1, "field 'secondaryLabelKey1'", TextView.class);
    target.secondaryLabelValue1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.secondaryLabelValue1, "field 'secondaryLabelValue1'", TextView.class);
    target.secondaryLabelKey2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.secondaryLabelKey2, "field 'secondaryLabelKey2'", TextView.class);
    target.secondaryLabelValue2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.secondaryLabelValue2, "field 'secondaryLabelValue2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSOptionAutoCompleteAdapter.OptionViewHolder target = this.target;
    // unbind can succeed only once, because a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.secondaryLabelKey1 = null;
    target.secondaryLabelValue1 = null;
    target.secondaryLabelKey2 = null;
    target.secondaryLabelValue2 = null;
  }
}
