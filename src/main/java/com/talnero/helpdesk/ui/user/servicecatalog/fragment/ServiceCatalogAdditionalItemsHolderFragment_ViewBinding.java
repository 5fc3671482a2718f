/*
 * Binds the holder dialog's pager field to its view by id, failing when the view is missing or is
 * not a ViewPager. It clears the field on unbind, which throws if called a second time.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class ServiceCatalogAdditionalItemsHolderFragment_ViewBinding implements Unbinder {
  private ServiceCatalogAdditionalItemsHolderFragment target;

  @UiThread
  public ServiceCatalogAdditionalItemsHolderFragment_ViewBinding(
      ServiceCatalogAdditionalItemsHolderFragment target, View source) {
    this.target = target;

    target.vpAdditionalItems =
        Utils.findRequiredViewAsType(source, R.id.vpAdditionalItems, "field 'vpAdditionalItems'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceCatalogAdditionalItemsHolderFragment target = this.target;
    // target doubles as the bound flag, cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAdditionalItems = null;
  }
}
