/*
 * Connects EmailSentSuccessActivity to its layout by filling its root and message fields and
 * sending taps on the back view to onBackClicked. unbind reverses both steps and may run only
 * once.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public final class EmailSentSuccessActivity_ViewBinding implements Unbinder {
  private EmailSentSuccessActivity target;

  /**
   * The back view has no field on the activity, so it is kept here only so that unbind can detach
   * its click listener.
   */
  private View viewBack;

  @UiThread
  public EmailSentSuccessActivity_ViewBinding(final EmailSentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    viewBack = view;
    // DebouncingOnClickListener calls doClick instead of onClick, so a rapid second tap may not
    // reach onBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailSentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.tvMessage = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured,
    // which the view could otherwise keep alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
