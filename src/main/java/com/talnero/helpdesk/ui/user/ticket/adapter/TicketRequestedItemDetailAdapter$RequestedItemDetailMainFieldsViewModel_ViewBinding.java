/*
 * Binds the description row's text view, web view and show-more toggle to their holder fields, and
 * routes taps on the toggle to the holder's onShowMoreLessClicked. The toggle view is also kept in
 * this binding, so unbind can detach its listener even after the holder's fields are cleared.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketRequestedItemDetailAdapter$RequestedItemDetailMainFieldsViewModel_ViewBinding implements Unbinder {
  private TicketRequestedItemDetailAdapter.RequestedItemDetailMainFieldsViewModel target;

  /**
   * Kept only so unbind can remove the click listener; the holder's own reference to the same view
   * is nulled earlier in unbind.
   */
  private View showMoreLessView;

  @UiThread
  public TicketRequestedItemDetailAdapter$RequestedItemDetailMainFieldsViewModel_ViewBinding(final TicketRequestedItemDetailAdapter.RequestedItemDetailMainFieldsViewModel target,
      View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description, "field 'wvDescription'", FSDetailWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more_less, "field 'tvShowMoreLess' and method 'onShowMoreLessClicked'");
    target.tvShowMoreLess = Utils.castView(view, R.id.tv_show_more_less, "field 'tvShowMoreLess'", TextView.class);
    showMoreLessView = view;
    // The debouncing listener turns rapid repeated taps into a single call, so one quick double
    // tap does not expand and collapse in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowMoreLessClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketRequestedItemDetailAdapter.RequestedItemDetailMainFieldsViewModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.wvDescription = null;
    target.tvShowMoreLess = null;

    showMoreLessView.setOnClickListener(null);
    showMoreLessView = null;
  }
}
