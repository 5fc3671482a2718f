package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class ApprovalRemarksViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ApprovalRemarksViewHolder_ViewBinding(ApprovalRemarksViewHolder target, View source) {
    TextView tvRemarkInformation = Utils.findRequiredViewAsType(source, 2131297376, "field 'tvRemarkInformation'", TextView.class);
    // The holder has no field to receive this view, so binding always ends with a NullPointerException.
    throw null;
  }

  /**
   * This always throws, because no target is kept. It never completes as a no-op.
   */
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
