/*
 * Connects AlertsListActivity's root group, toolbar, alert list and empty-view container to views
 * in the source, found by id. No click handlers are wired. unbind sets the same four fields back
 * to null.
 */
package com.talnero.helpdesk.ui.user.alert.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public final class AlertsListActivity_ViewBinding implements Unbinder {
  private AlertsListActivity target;

  @UiThread
  public AlertsListActivity_ViewBinding(AlertsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a mismatched layout fails when binding rather than later.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAlerts = Utils.findRequiredViewAsType(source, R.id.rv_alerts, "field 'rvAlerts'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AlertsListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.rvAlerts = null;
    target.vgEmptyViewContainer = null;
  }
}
