/*
 * Binds and clears the single vgPlanHolder field of PublicApprovalChangePlanningFragment; a
 * missing id fails at bind time, and a second unbind throws IllegalStateException because target
 * is cleared on the first call.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class PublicApprovalChangePlanningFragment_ViewBinding implements Unbinder {
  private PublicApprovalChangePlanningFragment target;

  @UiThread
  public PublicApprovalChangePlanningFragment_ViewBinding(
      PublicApprovalChangePlanningFragment target, View source) {
    this.target = target;

    target.vgPlanHolder = Utils.findRequiredViewAsType(source, R.id.vg_plan_holder, "field 'vgPlanHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PublicApprovalChangePlanningFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vgPlanHolder = null;
  }
}
