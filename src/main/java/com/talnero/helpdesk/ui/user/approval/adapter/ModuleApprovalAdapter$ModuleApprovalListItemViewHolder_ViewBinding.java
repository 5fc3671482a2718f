/*
 * ButterKnife binding for an approver row. It finds the avatar, text views, remarks and action
 * containers, the status icon and three clickable views, and stores them in the holder. It also
 * attaches debounced click listeners that call the holder's more-options, approve and reject
 * handlers. The three clickable views are kept here as well, so unbind can detach their listeners
 * after nulling the holder's fields. A second unbind throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModuleApprovalAdapter$ModuleApprovalListItemViewHolder_ViewBinding implements Unbinder {
  private ModuleApprovalAdapter.ModuleApprovalListItemViewHolder target;

  /**
   * Kept only so unbind can remove this view's listener after the holder's own field has been
   * cleared.
   */
  private View moreOptionsView;

  private View approveView;

  private View rejectView;

  @UiThread
  public ModuleApprovalAdapter$ModuleApprovalListItemViewHolder_ViewBinding(
      final ModuleApprovalAdapter.ModuleApprovalListItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.uavMemberImage = Utils.findRequiredViewAsType(source, 2131297122, "field 'uavMemberImage'", UserAvatarView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, 2131297123, "field 'tvMemberName'", TextView.class);
    target.tvActionInformation = Utils.findRequiredViewAsType(source, 2131296329, "field 'tvActionInformation'", TextView.class);
    target.tvDelegateeInformation = Utils.findRequiredViewAsType(source, 2131296683, "field 'tvDelegateeInformation'", TextView.class);
    target.vgRemarksHolder = Utils.findRequiredViewAsType(source, 2131297379, "field 'vgRemarksHolder'", ViewGroup.class);
    // Each clickable view is looked up as a plain View so the listener can be attached to it, then
    // cast into the holder field with the same id.
    view = Utils.findRequiredView(source, 2131297156, "field 'bMoreOptions' and method 'onMoreOptionsClicked'");
    target.bMoreOptions = Utils.castView(view, 2131297156, "field 'bMoreOptions'", ImageView.class);
    moreOptionsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the main
    // thread after the previous click, which damps rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreOptionsClicked();
      }
    });
    target.approvalStatusIcon = Utils.findRequiredViewAsType(source, 2131296411, "field 'approvalStatusIcon'", ImageView.class);
    target.vgActionContainer = Utils.findRequiredViewAsType(source, 2131297845, "field 'vgActionContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, 2131296516, "field 'btnApprove' and method 'onApproveClicked'");
    target.btnApprove = Utils.castView(view, 2131296516, "field 'btnApprove'", Button.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApproveClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296521, "field 'btnReject' and method 'onRejectClicked'");
    target.btnReject = Utils.castView(view, 2131296521, "field 'btnReject'", Button.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRejectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModuleApprovalAdapter.ModuleApprovalListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uavMemberImage = null;
    target.tvMemberName = null;
    target.tvActionInformation = null;
    target.tvDelegateeInformation = null;
    target.vgRemarksHolder = null;
    target.bMoreOptions = null;
    target.approvalStatusIcon = null;
    target.vgActionContainer = null;
    target.btnApprove = null;
    target.btnReject = null;

    // Listeners are detached so these views no longer call back into the released holder.
    moreOptionsView.setOnClickListener(null);
    moreOptionsView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
