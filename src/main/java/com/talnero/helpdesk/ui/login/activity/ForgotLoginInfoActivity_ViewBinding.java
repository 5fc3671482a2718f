/*
 * Connects ForgotLoginInfoActivity to its layout. It fills the root, email input, email error,
 * recovery message and submit button fields. Taps on submit go to onSubmitClicked and taps on back
 * go to onBackClicked, each through a debouncing listener. unbind nulls every field and detaches
 * both listeners, and it may run only once per binding.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public final class ForgotLoginInfoActivity_ViewBinding implements Unbinder {
  private ForgotLoginInfoActivity target;

  /**
   * Holds the same view as target.bSubmit, but this copy survives the field nulling in unbind and
   * is used there to detach the listener.
   */
  private View viewSubmit;

  private View viewBack;

  @UiThread
  public ForgotLoginInfoActivity_ViewBinding(final ForgotLoginInfoActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.email_error, "field 'tvEmailError'", TextView.class);
    target.tvRecoveryMessage = Utils.findRequiredViewAsType(source, R.id.recovery_message, "field 'tvRecoveryMessage'", TextView.class);
    // One lookup serves both the bSubmit field and the submit click handler, so the message names
    // both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.submit, "field 'bSubmit' and method 'onSubmitClicked'");
    // castView checks that the view is a Button, so a different widget under this id fails here
    // rather than later.
    target.bSubmit = Utils.castView(view, R.id.submit, "field 'bSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
    // The back view only triggers onBackClicked and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotLoginInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.etEmail = null;
    target.tvEmailError = null;
    target.tvRecoveryMessage = null;
    target.bSubmit = null;

    // Listeners are detached through the stored views because the activity fields have already
    // been nulled above.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
