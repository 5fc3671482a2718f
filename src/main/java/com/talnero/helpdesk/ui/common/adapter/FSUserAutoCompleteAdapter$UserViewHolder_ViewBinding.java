/*
 * Binds the single name view of an FSUserAutoCompleteAdapter.UserViewHolder by looking up id name
 * in the row. unbind clears that field and the stored target.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class FSUserAutoCompleteAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private FSUserAutoCompleteAdapter.UserViewHolder target;

  @UiThread
  public FSUserAutoCompleteAdapter$UserViewHolder_ViewBinding(
      FSUserAutoCompleteAdapter.UserViewHolder target, View view) {
    this.target = target;

    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSUserAutoCompleteAdapter.UserViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
