/*
 * Binds RequestTicketApprovalFragment's twelve view fields and attaches three click handlers: the
 * approval type text, cancel and done. Each handler is a debouncing listener that calls the
 * fragment method of the matching name. The clicked views are also stored on this binder, so
 * unbind can remove their listeners after nulling the fragment's fields. A missing id fails at
 * bind time with a message naming the field or method. unbind runs only once, because target is
 * cleared on the first call and a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RequestTicketApprovalFragment_ViewBinding implements Unbinder {
  private RequestTicketApprovalFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view is also the tvApprovalType field.
   */
  private View approvalTypeView;

  /**
   * Cancel and done are not fragment fields, so these references are the only way to reach them
   * again at unbind.
   */
  private View cancelView;

  private View doneView;

  @UiThread
  public RequestTicketApprovalFragment_ViewBinding(RequestTicketApprovalFragment target,
      View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.vgRequestApprovalContainer = Utils.findRequiredViewAsType(source, R.id.vg_request_approval_container, "field 'vgRequestApprovalContainer'", ViewGroup.class);
    target.ticketResponseTitle = Utils.findRequiredViewAsType(source, R.id.ticket_response_title, "field 'ticketResponseTitle'", TextView.class);
    // The field named pbProgress is bound from the pd_progress id.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pd_progress, "field 'pbProgress'", ProgressBar.class);
    target.toFieldLabel = Utils.findRequiredViewAsType(source, R.id.tv_to_field_label, "field 'toFieldLabel'", TextView.class);
    target.tcvTo = Utils.findRequiredViewAsType(source, R.id.tcv_to, "field 'tcvTo'", FSUserTokenCompleteTextView.class);
    target.tvToError = Utils.findRequiredViewAsType(source, R.id.tv_to_error, "field 'tvToError'", TextView.class);
    target.vgApprovalTypeHolder = Utils.findRequiredViewAsType(source, R.id.vg_approval_type_holder, "field 'vgApprovalTypeHolder'", ViewGroup.class);
    // One lookup serves both the field and the click target: findRequiredView fetches the view,
    // and castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_approval_type, "field 'tvApprovalType' and method 'onApprovalTypeClicked'");
    target.tvApprovalType = Utils.castView(view, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    approvalTypeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap triggers
    // the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApprovalTypeClicked();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvDescriptionError = Utils.findRequiredViewAsType(source, R.id.tv_description_error, "field 'tvDescriptionError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'doneClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RequestTicketApprovalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vgRoot = null;
    target.vgRequestApprovalContainer = null;
    target.ticketResponseTitle = null;
    target.pbProgress = null;
    target.toFieldLabel = null;
    target.tcvTo = null;
    target.tvToError = null;
    target.vgApprovalTypeHolder = null;
    target.tvApprovalType = null;
    target.tvDescription = null;
    target.etDescription = null;
    target.tvDescriptionError = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    approvalTypeView.setOnClickListener(null);
    approvalTypeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
