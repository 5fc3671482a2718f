/*
 * Binds RequestCabSelectionFragment's five view fields: root, title, CAB list, progress bar and
 * cancel text, each by id and checked type. A missing id or wrong type fails at bind time with the
 * field named in the message. unbind nulls them and clears target, so calling it twice throws
 * IllegalStateException. No click handlers are attached here, so cancel is bound only as a
 * TextView field.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public final class RequestCabSelectionFragment_ViewBinding implements Unbinder {
  private RequestCabSelectionFragment target;

  @UiThread
  public RequestCabSelectionFragment_ViewBinding(RequestCabSelectionFragment target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.cabsRv = Utils.findRequiredViewAsType(source, R.id.rv_cabs, "field 'cabsRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestCabSelectionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vgRoot = null;
    target.titleTv = null;
    target.cabsRv = null;
    target.progressBar = null;
    target.cancel = null;
  }
}
