/*
 * Generated ButterKnife binder for UserApprovalFragment, found by ButterKnife.bind through its
 * class name. The constructor looks up the five bound views by id in the inflated layout.
 * Utils.findRequiredViewAsType fails with the quoted field name when a view is missing or has the
 * wrong type. unbind sets those fields back to null.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class UserApprovalFragment_ViewBinding implements Unbinder {
  private UserApprovalFragment target;

  @UiThread
  public UserApprovalFragment_ViewBinding(UserApprovalFragment target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvApprovables = Utils.findRequiredViewAsType(source, R.id.approvables, "field 'rvApprovables'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserApprovalFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.srlRefresh = null;
    target.toolbar = null;
    target.rvApprovables = null;
    target.vgEmptyViewContainer = null;
  }
}
