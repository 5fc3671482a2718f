/*
 * Fills the activity's view fields from views found under the given root view. It also wires the
 * show more/less text and the request button to the activity's click handlers through debouncing
 * listeners. unbind reverses this: it nulls every bound field, removes both click listeners and
 * drops the target, and a second call throws IllegalStateException. The constructor and unbind
 * must each run once, in that order; ButterKnife.bind in onCreate and unbinder.unbind in onDestroy
 * provide that.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView;

public class ServiceCatalogRequestItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ServiceCatalogRequestItemActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvShowMoreLessView;

  /**
   * The activity has no field for the request button, so this is the only reference used to remove
   * its listener.
   */
  private View requestButtonView;

  /**
   * Must run on the main thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public ServiceCatalogRequestItemActivity_ViewBinding(ServiceCatalogRequestItemActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout without one of these ids fails here at bind time.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vgItemContainer = Utils.findRequiredViewAsType(source, R.id.vg_item_container, "field 'vgItemContainer'", ViewGroup.class);
    target.svItemDetail = Utils.findRequiredViewAsType(source, R.id.sv_item_detail, "field 'svItemDetail'", ScrollView.class);
    target.nivIcon = Utils.findRequiredViewAsType(source, R.id.niv_icon, "field 'nivIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description, "field 'wvDescription'", FSDetailWebView.class);
    // Uses findRequiredView and then castView because the same view serves both a field and a
    // click handler; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_show_more_less, "field 'tvShowMoreLess' and method 'onShowMoreLessClicked'");
    target.tvShowMoreLess = Utils.castView(view, R.id.tv_show_more_less, "field 'tvShowMoreLess'", TextView.class);
    tvShowMoreLessView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a fast
    // double tap toggles the description only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreLessClicked();
      }
    });
    target.vgPrimaryFieldsHolder = Utils.findRequiredViewAsType(source, R.id.vg_primary_fields_holder, "field 'vgPrimaryFieldsHolder'", ViewGroup.class);
    target.vgAdditionalItemsContainer = Utils.findRequiredViewAsType(source, R.id.vg_additional_items_container, "field 'vgAdditionalItemsContainer'", ViewGroup.class);
    target.vgAdditionalItemsHolder = Utils.findRequiredViewAsType(source, R.id.vg_additional_items_holder, "field 'vgAdditionalItemsHolder'", ViewGroup.class);
    target.vgAttachmentHolder = Utils.findRequiredViewAsType(source, R.id.vg_attachment_holder, "field 'vgAttachmentHolder'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Only a listener is needed for the request button, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.bt_request, "method 'onRequestClicked'");
    requestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and then nulling the field makes a second unbind fail at once instead of
    // clearing again.
    ServiceCatalogRequestItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.vgItemContainer = null;
    target.svItemDetail = null;
    target.nivIcon = null;
    target.tvName = null;
    target.tvCost = null;
    target.tvDeliveryTime = null;
    target.tvDescription = null;
    target.wvDescription = null;
    target.tvShowMoreLess = null;
    target.vgPrimaryFieldsHolder = null;
    target.vgAdditionalItemsContainer = null;
    target.vgAdditionalItemsHolder = null;
    target.vgAttachmentHolder = null;
    target.pbProgress = null;
    target.tvHint = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer hold a reference to the activity.
    tvShowMoreLessView.setOnClickListener(null);
    tvShowMoreLessView = null;
    requestButtonView.setOnClickListener(null);
    requestButtonView = null;
  }
}
