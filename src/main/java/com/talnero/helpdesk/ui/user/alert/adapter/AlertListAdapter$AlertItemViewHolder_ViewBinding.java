/*
 * Links an alert list row holder to its row layout: the constructor looks up six views by id in
 * source and stores them in the holder's fields, and unbind clears them again. Only views are
 * bound, with no listeners, so unbind has nothing to detach.
 */
package com.talnero.helpdesk.ui.user.alert.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

/**
 * Stores the alert row's views in the holder's fields by id. It sets no click listeners.
 */
public class AlertListAdapter$AlertItemViewHolder_ViewBinding implements Unbinder {
  private AlertListAdapter.AlertItemViewHolder target;

  @UiThread
  public AlertListAdapter$AlertItemViewHolder_ViewBinding(AlertListAdapter.AlertItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is not in source, so a
    // row layout missing any of these six ids fails when the holder is bound rather than later.
    target.tvDisplayId = Utils.findRequiredViewAsType(source, R.id.tv_displayId_alerts, "field 'tvDisplayId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_alerts, "field 'tvState'", TextView.class);
    target.tvAlertSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject_alerts, "field 'tvAlertSubject'", TextView.class);
    target.tvSeverity = Utils.findRequiredViewAsType(source, R.id.tv_severity_alerts, "field 'tvSeverity'", TextView.class);
    target.tvUpdatedAt = Utils.findRequiredViewAsType(source, R.id.tv_updated_at_alerts, "field 'tvUpdatedAt'", TextView.class);
    target.ivSeverityIndicator = Utils.findRequiredViewAsType(source, R.id.iv_severity_alerts, "field 'ivSeverityIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlertListAdapter.AlertItemViewHolder target = this.target;
    // Unbind works once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvDisplayId = null;
    target.tvState = null;
    target.tvAlertSubject = null;
    target.tvSeverity = null;
    target.tvUpdatedAt = null;
    target.ivSeverityIndicator = null;
  }
}
