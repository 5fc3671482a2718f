/*
 * Binds ChangePlanningFragment's root view and planning container by id, each lookup required and
 * type-checked so a missing or mistyped view fails at once. unbind clears target first and then
 * nulls both fields, so a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public final class ChangePlanningFragment_ViewBinding implements Unbinder {
  private ChangePlanningFragment target;

  @UiThread
  public ChangePlanningFragment_ViewBinding(ChangePlanningFragment target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.vgPlanHolder = Utils.findRequiredViewAsType(source, R.id.vg_planning, "field 'vgPlanHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChangePlanningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.vgPlanHolder = null;
  }
}
