/*
 * Connects a ticket summary holder to its views: a web view, the title, created-by and summary
 * texts, a container, and three tappable views. For the view-more text, the more-actions image and
 * the FreddyTranslateView, it stores the cast view in the holder and also installs a debouncing
 * click listener that calls the holder's matching handler. unbind nulls the target, clears all
 * eight holder fields, then removes the three listeners through the views it kept for that
 * purpose.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TicketSummaryViewHolder_ViewBinding implements Unbinder {
  private TicketSummaryViewHolder target;

  /**
   * These three View fields keep the clickable views, so unbind can detach their listeners after
   * the holder fields are nulled.
   */
  private View moreActionsView;

  private View viewMoreView;

  private View freddyTranslateView;

  @UiThread
  public TicketSummaryViewHolder_ViewBinding(final TicketSummaryViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is stored in the matching field before the
    // next lookup overwrites it.
    View view;
    target.wvSummaryWebView = Utils.findRequiredViewAsType(source, R.id.wvSummary, "field 'wvSummaryWebView'", WebView.class);
    target.ticketSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tvSummaryTitle, "field 'ticketSummaryTitle'", TextView.class);
    target.ticketSummaryCreatedBy = Utils.findRequiredViewAsType(source, R.id.tvSummaryCreatedBy, "field 'ticketSummaryCreatedBy'", TextView.class);
    // Looked up as a plain View with no type check, unlike the other fields.
    target.vgSummaryContainer = Utils.findRequiredView(source, R.id.llSummaryContainer, "field 'vgSummaryContainer'");
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'summaryTv'", TextView.class);
    // The view is found once with findRequiredView, cast for the holder field, and the same uncast
    // reference receives the listener.
    view = Utils.findRequiredView(source, R.id.tvViewMore, "field 'viewMoreTV' and method 'onShowMoreDescription'");
    target.viewMoreTV = Utils.castView(view, R.id.tvViewMore, "field 'viewMoreTV'", TextView.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowMoreDescription();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreActions, "field 'moreActions' and method 'onMoreActions'");
    target.moreActions = Utils.castView(view, R.id.moreActions, "field 'moreActions'", ImageView.class);
    moreActionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreActions();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvFreddyTranslateView, "field 'cvFreddyTranslateView' and method 'onFreddieTranslateViewClicked'");
    target.cvFreddyTranslateView = Utils.castView(view, R.id.cvFreddyTranslateView, "field 'cvFreddyTranslateView'", FreddyTranslateView.class);
    freddyTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFreddieTranslateViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketSummaryViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvSummaryWebView = null;
    target.ticketSummaryTitle = null;
    target.ticketSummaryCreatedBy = null;
    target.vgSummaryContainer = null;
    target.summaryTv = null;
    target.viewMoreTV = null;
    target.moreActions = null;
    target.cvFreddyTranslateView = null;

    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    moreActionsView.setOnClickListener(null);
    moreActionsView = null;
    freddyTranslateView.setOnClickListener(null);
    freddyTranslateView = null;
  }
}
