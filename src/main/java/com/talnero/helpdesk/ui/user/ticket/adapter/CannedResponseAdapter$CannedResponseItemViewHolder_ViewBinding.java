/*
 * Connects the canned-response row's title TextView and divider view to its inflated layout. The
 * constructor fails if R.id.title is missing or not a TextView, or if R.id.divider is missing.
 * unbind clears both references and may run only once.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class CannedResponseAdapter$CannedResponseItemViewHolder_ViewBinding implements Unbinder {
  private CannedResponseAdapter.CannedResponseItemViewHolder target;

  @UiThread
  public CannedResponseAdapter$CannedResponseItemViewHolder_ViewBinding(CannedResponseAdapter.CannedResponseItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CannedResponseAdapter.CannedResponseItemViewHolder target = this.target;
    // Once unbind has nulled target, any further call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vDivider = null;
  }
}
