/*
 * Binds the vg_root and toolbar views of ChangePlanningActivity into its fields on construction
 * and clears them on unbind.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public final class ChangePlanningActivity_ViewBinding implements Unbinder {
  private ChangePlanningActivity target;

  @UiThread
  public ChangePlanningActivity_ViewBinding(ChangePlanningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is absent or of another type.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePlanningActivity target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
  }
}
