/*
 * Looks up the checkout sheet's items holder, total container and total text by id and type, and
 * sets a debounced click listener on the request button that calls onRequestClicked. unbind nulls
 * those fields, removes the listener, and throws when the bindings were already cleared.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class ServiceCatalogCheckoutFragment_ViewBinding implements Unbinder {
  private ServiceCatalogCheckoutFragment target;

  private View requestView;

  @UiThread
  public ServiceCatalogCheckoutFragment_ViewBinding(
      final ServiceCatalogCheckoutFragment target, View source) {
    this.target = target;

    View view;
    target.vgItemsHolder = Utils.findRequiredViewAsType(source, R.id.vgItemsHolder, "field 'vgItemsHolder'", ViewGroup.class);
    target.vgTotalCostContainer =
        Utils.findRequiredViewAsType(source, R.id.vgTotalCostContainer, "field 'vgTotalCostContainer'", ViewGroup.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
    // The request button is only a click target, not a fragment field, so it is not cast to a
    // type.
    view = Utils.findRequiredView(source, R.id.btRequest, "method 'onRequestClicked'");
    requestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCatalogCheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgItemsHolder = null;
    target.vgTotalCostContainer = null;
    target.tvTotalCost = null;

    // Removing the listener stops the button from holding the fragment after unbind.
    requestView.setOnClickListener(null);
    requestView = null;
  }
}
