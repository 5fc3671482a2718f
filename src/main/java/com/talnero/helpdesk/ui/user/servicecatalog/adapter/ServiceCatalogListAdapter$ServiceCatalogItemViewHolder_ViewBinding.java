/*
 * Wires the icon, name and category views of a service catalog list row into the holder's fields
 * when the binding is built, and clears them again on unbind.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class ServiceCatalogListAdapter$ServiceCatalogItemViewHolder_ViewBinding implements Unbinder {
  private ServiceCatalogListAdapter.ServiceCatalogItemViewHolder target;

  @UiThread
  public ServiceCatalogListAdapter$ServiceCatalogItemViewHolder_ViewBinding(
      ServiceCatalogListAdapter.ServiceCatalogItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is by id and expected class, so a row layout that lacks one of these views, or
    // holds another view type there, fails here rather than on first use.
    target.nivIcon = Utils.findRequiredViewAsType(source, R.id.niv_icon, "field 'nivIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceCatalogListAdapter.ServiceCatalogItemViewHolder target = this.target;
    // Unbinding works once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivIcon = null;
    target.tvName = null;
    target.tvCategoryName = null;
  }
}
