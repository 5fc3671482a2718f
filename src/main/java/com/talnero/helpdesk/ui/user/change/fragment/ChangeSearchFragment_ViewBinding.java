/*
 * Looks up the refresh layout, change list and empty-view container of a ChangeSearchFragment
 * layout by id and writes them into the fragment's fields. Utils.findRequiredViewAsType fails if a
 * view is missing or has another type. unbind clears those fields and the stored target, so any
 * later unbind throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class ChangeSearchFragment_ViewBinding implements Unbinder {
  private ChangeSearchFragment target;

  @UiThread
  public ChangeSearchFragment_ViewBinding(ChangeSearchFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh_list, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvChanges = Utils.findRequiredViewAsType(source, R.id.rv_changes, "field 'rvChanges'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChangeSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above catches a second unbind.
    this.target = null;

    target.srlRefresh = null;
    target.rvChanges = null;
    target.vgEmptyViewContainer = null;
  }
}
