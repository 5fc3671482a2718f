/*
 * ButterKnife binding that looks up the header TextView in a header row and stores it in the
 * holder's tvHeader field. unbind nulls that field and the stored holder, so a second unbind
 * throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ModuleApprovalAdapter$ModuleApprovalHeaderViewHolder_ViewBinding implements Unbinder {
  private ModuleApprovalAdapter.ModuleApprovalHeaderViewHolder target;

  @UiThread
  public ModuleApprovalAdapter$ModuleApprovalHeaderViewHolder_ViewBinding(
      ModuleApprovalAdapter.ModuleApprovalHeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, 2131296901, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ModuleApprovalAdapter.ModuleApprovalHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
