/*
 * Binds the search fragment's refresh layout, recycler and placeholder container from the inflated
 * layout, and nulls them on unbind. Each lookup throws if the view is missing or has the wrong
 * type, and unbind may be called only once.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class ServiceCatalogSearchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already released, and another unbind throws.
   */
  private ServiceCatalogSearchFragment target;

  @UiThread
  public ServiceCatalogSearchFragment_ViewBinding(ServiceCatalogSearchFragment target,
      View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvCatalogs = Utils.findRequiredViewAsType(source, R.id.rvServiceCatalogs, "field 'rvCatalogs'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ServiceCatalogSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvCatalogs = null;
    target.vgEmptyViewContainer = null;
  }
}
