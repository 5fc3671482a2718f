/*
 * ButterKnife binding for PublicApprovalActivity. The constructor finds three required views under
 * source and assigns them to the activity's fields, and unbind sets those fields to null.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class PublicApprovalActivity_ViewBinding implements Unbinder {
  private PublicApprovalActivity target;

  @UiThread
  public PublicApprovalActivity_ViewBinding(PublicApprovalActivity target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicApprovalActivity target = this.target;
    // A second call throws, so unbind must run exactly once; the activity calls it in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.pbProgress = null;
  }
}
