/*
 * Fills ChangeListFragment's view fields from an inflated layout by id, each lookup failing with a
 * message naming the field when the view is missing or of the wrong type. It connects the create
 * button and the filter layout to the fragment's click handlers through debouncing listeners.
 * unbind nulls every bound field and removes both click listeners, and it may run only once,
 * because the target is cleared first and a second call throws.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeListFragment_ViewBinding implements Unbinder {

  private ChangeListFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View fabCreateChangeView;

  private View filterLayoutView;

  @UiThread
  public ChangeListFragment_ViewBinding(final ChangeListFragment target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.rvChanges = Utils.findRequiredViewAsType(source, R.id.rv_changes, "field 'rvChanges'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    // One lookup serves both the field and the click handler, so its description names both for
    // the failure message.
    View view = Utils.findRequiredView(source, R.id.fab_create_change, "field 'fabCreateChange' and method 'onCreateChangeClicked'");
    target.fabCreateChange = Utils.castView(view, R.id.fab_create_change, "field 'fabCreateChange'", FloatingActionButton.class);
    fabCreateChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_filter_layout, "field 'changeFilterLayout' and method 'onFilterClicked'");
    target.changeFilterLayout = Utils.castView(view, R.id.change_filter_layout, "field 'changeFilterLayout'", LinearLayout.class);
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeListFragment target = this.target;
    // Guards against a second unbind; clearing target before the fields makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.srlRefresh = null;
    target.toolbar = null;
    target.tvFilterName = null;
    target.rvChanges = null;
    target.vgEmptyViewContainer = null;
    target.fabCreateChange = null;
    target.changeFilterLayout = null;

    // Removing the listeners releases the fragment captured by the anonymous DebouncingOnClickListener
    // instances.
    fabCreateChangeView.setOnClickListener(null);
    fabCreateChangeView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}
