/*
 * Binds the notifications list fragment's views. The constructor looks up five views in the given
 * root by id and stores each in a fragment field, and unbind releases them. It must be constructed
 * only after the fragment's layout exists, and unbind may be called at most once.
 */
package com.talnero.helpdesk.ui.user.notifications.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSBackToTopLayout;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class NotificationsListFragment_ViewBinding implements Unbinder {
  private NotificationsListFragment target;

  @UiThread
  public NotificationsListFragment_ViewBinding(NotificationsListFragment fragment, View source) {
    this.target = fragment;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error.
    fragment.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'recyclerView'", FSRecyclerView.class);
    fragment.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_notification, "field 'srlRefresh'", SwipeRefreshLayout.class);
    fragment.backToTop = Utils.findRequiredViewAsType(source, R.id.backtotop, "field 'backToTop'", FSBackToTopLayout.class);
    fragment.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_parent_empty_state, "field 'vgEmptyViewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NotificationsListFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Because target is cleared first, a second unbind call fails at the null check above.
    this.target = null;

    fragment.vgRoot = null;
    fragment.recyclerView = null;
    fragment.srlRefresh = null;
    fragment.backToTop = null;
    fragment.vgEmptyViewContainer = null;
  }
}
