/*
 * Binds ModuleApprovalFragment's five view fields by id from the inflated layout, and sets them
 * back to null on unbind. findRequiredViewAsType fails when an id is missing or has the wrong view
 * type, and its message names the field. unbind works only once: the first call clears target, so
 * a second call throws IllegalStateException. After unbind, the fragment's view fields are null.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class ModuleApprovalFragment_ViewBinding implements Unbinder {
  private ModuleApprovalFragment target;

  @UiThread
  public ModuleApprovalFragment_ViewBinding(ModuleApprovalFragment target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.rvApprovals = Utils.findRequiredViewAsType(source, R.id.rv_approvals, "field 'rvApprovals'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pdProgress = Utils.findRequiredViewAsType(source, R.id.pd_progress, "field 'pdProgress'", ProgressBar.class);
    target.approvalTabContainer = Utils.findRequiredViewAsType(source, R.id.approval_tab_container, "field 'approvalTabContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ModuleApprovalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.vgRoot = null;
    target.rvApprovals = null;
    target.vgEmptyViewContainer = null;
    target.pdProgress = null;
    target.approvalTabContainer = null;
  }
}
