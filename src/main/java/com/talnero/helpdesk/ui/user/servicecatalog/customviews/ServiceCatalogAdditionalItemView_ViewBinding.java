/*
 * Connects ServiceCatalogAdditionalItemView's four views by id and routes clicks on ll_add_subitem
 * to its onItemClicked. unbind clears those fields and detaches the click listener.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.customviews;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceCatalogAdditionalItemView_ViewBinding implements Unbinder {
  private ServiceCatalogAdditionalItemView target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View clickTarget;

  @UiThread
  public ServiceCatalogAdditionalItemView_ViewBinding(ServiceCatalogAdditionalItemView target,
      View source) {
    this.target = target;

    target.nivIcon = Utils.findRequiredViewAsType(source, R.id.niv_icon, "field 'nivIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.cbAddItem = Utils.findRequiredViewAsType(source, R.id.cb_additional_item, "field 'cbAddItem'", CheckBox.class);
    // The clickable row is required like the fields, so a layout without ll_add_subitem fails when
    // the binding is built.
    View view = Utils.findRequiredView(source, R.id.ll_add_subitem, "method 'onItemClicked'");
    clickTarget = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap opens the item only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCatalogAdditionalItemView target = this.target;
    // Unbinding works once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivIcon = null;
    target.tvName = null;
    target.tvDescription = null;
    target.cbAddItem = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
