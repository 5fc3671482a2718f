/*
 * Binds the list fragment's views and its filter click handler from the inflated layout, and
 * clears them again on unbind. ButterKnife.bind in the fragment returns an instance of this class
 * as its Unbinder, and unbind may run only once.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class ServiceCatalogListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ServiceCatalogListFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the filter button, which has no
   * field in the fragment.
   */
  private View filterView;

  @UiThread
  public ServiceCatalogListFragment_ViewBinding(final ServiceCatalogListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain all of these views.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'tvFilterName'", TextView.class);
    target.rvServiceCatalogs = Utils.findRequiredViewAsType(source, R.id.rvServiceCatalogs, "field 'rvServiceCatalogs'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onFilterClicked'");
    filterView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onFilterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCatalogListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.tvFilterName = null;
    target.rvServiceCatalogs = null;
    target.vgEmptyViewContainer = null;
    target.pbProgress = null;

    // Removing the listener stops the button from calling into the fragment after its views are
    // released.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
