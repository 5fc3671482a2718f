/*
 * Binds RouterActivity's progress container field to its view on construction and clears it on
 * unbind. Unbind works once, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.talnero.helpdesk.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public final class RouterActivity_ViewBinding implements Unbinder {
  private RouterActivity target;

  @UiThread
  public RouterActivity_ViewBinding(RouterActivity target, View source) {
    this.target = target;

    // Fails here if the layout lacks that id or the view is not a ViewGroup.
    target.vgProgressContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgProgressContainer, "field 'vgProgressContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RouterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgProgressContainer = null;
  }
}
