/*
 * Wires the icon, name and description views of a service catalog search row into the holder's
 * fields when the binding is built, and clears them again on unbind.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class ServiceCatalogSearchAdapter$ServiceCatalogItemViewHolder_ViewBinding implements Unbinder {
  private ServiceCatalogSearchAdapter.ServiceCatalogItemViewHolder target;

  @UiThread
  public ServiceCatalogSearchAdapter$ServiceCatalogItemViewHolder_ViewBinding(
      ServiceCatalogSearchAdapter.ServiceCatalogItemViewHolder target, View source) {
    this.target = target;

    // Field names differ from the ids: ivScIcon comes from niv_icon and tvCategoryDesc from
    // tv_category_name, the same ids the list row uses.
    target.ivScIcon = Utils.findRequiredViewAsType(source, R.id.niv_icon, "field 'ivScIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCategoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceCatalogSearchAdapter.ServiceCatalogItemViewHolder target = this.target;
    // Unbinding works once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScIcon = null;
    target.tvName = null;
    target.tvCategoryDesc = null;
  }
}
