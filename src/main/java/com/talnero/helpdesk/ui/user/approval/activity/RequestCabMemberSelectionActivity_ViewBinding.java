/*
 * Connects RequestCabMemberSelectionActivity's eight views to its layout and wires two clickable
 * views: the send button calls onSendClicked and the approval type row calls
 * onApprovalTypeClicked. Each lookup is required, so a missing id or a wrong view class throws
 * during binding. unbind clears all eight fields and both listeners, and it can run only once.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestCabMemberSelectionActivity_ViewBinding implements Unbinder {
  private RequestCabMemberSelectionActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View sendButtonView;

  private View approvalTypeView;

  @UiThread
  public RequestCabMemberSelectionActivity_ViewBinding(final RequestCabMemberSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vgApprovalTypeHolder = Utils.findRequiredViewAsType(source, R.id.vg_approval_type_holder, "field 'vgApprovalTypeHolder'", ViewGroup.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    target.rvCabMembers = Utils.findRequiredViewAsType(source, R.id.rv_cab_members, "field 'rvCabMembers'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    // A single lookup fills the bSend field and also receives the click handler; castView checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.b_send, "field 'bSend' and method 'onSendClicked'");
    target.bSend = Utils.castView(view, R.id.b_send, "field 'bSend'", Button.class);
    sendButtonView = view;
    // Debounced, so a quick double tap submits the approval only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    // vg_approval_type is only a click target with no field. vg_approval_type_holder, bound above,
    // is the container whose visibility the activity toggles.
    view = Utils.findRequiredView(source, R.id.vg_approval_type, "method 'onApprovalTypeClicked'");
    approvalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApprovalTypeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RequestCabMemberSelectionActivity target = this.target;
    // A second call throws; the activity calls unbind once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.vgApprovalTypeHolder = null;
    target.tvApprovalType = null;
    target.rvCabMembers = null;
    target.vgEmptyViewContainer = null;
    target.bSend = null;
    target.pbProgress = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    approvalTypeView.setOnClickListener(null);
    approvalTypeView = null;
  }
}
