package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class TicketDetailDescriptionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TicketDetailDescriptionViewHolder_ViewBinding(TicketDetailDescriptionViewHolder target,
      View source) {
    WebView wvDescriptionWebView = Utils.findRequiredViewAsType(source, 2131296703, "field 'wvDescriptionWebView'", WebView.class);
    // The holder has no field to receive this view, so binding always ends with a NullPointerException.
    throw null;
  }

  /**
   * This always throws, because no target is kept. Calling it never completes normally.
   */
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
