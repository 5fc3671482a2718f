/*
 * Binds the service catalog notification screen's root, toolbar and two switches onto the activity
 * and routes each switch's clicks to its handler method; unbind, usable once, clears the fields
 * and removes both listeners.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class SettingsServiceCatalogNotificationsActivity_ViewBinding implements Unbinder {
  private SettingsServiceCatalogNotificationsActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listeners after it
   * has nulled those fields.
   */
  private View newApprovalSwitchView;

  private View approvalRejectionSwitchView;

  /**
   * Every lookup is required and typed, so a missing id or a wrong view class throws here, with
   * the field name in the message.
   */
  @UiThread
  public SettingsServiceCatalogNotificationsActivity_ViewBinding(final SettingsServiceCatalogNotificationsActivity target,
      View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.settings_service_requests_new_approval, "field 'swNewServiceRequestApproval' and method 'onClickedSwNewServiceRequestApproval'");
    target.swNewServiceRequestApproval = Utils.castView(view, R.id.settings_service_requests_new_approval, "field 'swNewServiceRequestApproval'", Switch.class);
    newApprovalSwitchView = view;
    // The debouncing listener ignores further clicks until a re-enable step posted after the first
    // click has run on the main thread, so taps landing together report one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedSwNewServiceRequestApproval();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_service_requests_approval_rejection, "field 'swApprovalRejectionServiceRequests' and method 'onClickedSwApprovalRejectionServiceRequests'");
    target.swApprovalRejectionServiceRequests = Utils.castView(view, R.id.settings_service_requests_approval_rejection, "field 'swApprovalRejectionServiceRequests'", Switch.class);
    approvalRejectionSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedSwApprovalRejectionServiceRequests();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Marked call-super so that any subclass overriding unbind still runs this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsServiceCatalogNotificationsActivity target = this.target;
    // Calling unbind again throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.swNewServiceRequestApproval = null;
    target.swApprovalRejectionServiceRequests = null;
    target.toolbar = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through the switch
    // views.
    newApprovalSwitchView.setOnClickListener(null);
    newApprovalSwitchView = null;
    approvalRejectionSwitchView.setOnClickListener(null);
    approvalRejectionSwitchView = null;
  }
}
