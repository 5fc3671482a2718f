/*
 * Connects AlertListFragment's root group, alert list, empty-view container and progress bar to
 * views in the source, found by id. No click handlers are wired. unbind sets the same four fields
 * back to null.
 */
package com.talnero.helpdesk.ui.user.alert.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public final class AlertListFragment_ViewBinding implements Unbinder {
  private AlertListFragment target;

  @UiThread
  public AlertListFragment_ViewBinding(AlertListFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a wrong view class throws here
    // rather than when the fragment first uses the field.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.rvAlerts = Utils.findRequiredViewAsType(source, R.id.rv_alerts, "field 'rvAlerts'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlertListFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.rvAlerts = null;
    target.vgEmptyViewContainer = null;
    target.pbProgress = null;
  }
}
