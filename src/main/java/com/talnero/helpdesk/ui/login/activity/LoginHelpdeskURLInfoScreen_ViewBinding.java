/*
 * Binds the root of LoginHelpdeskURLInfoScreen and routes taps on the close button to
 * finishActivity through a debouncing listener. unbind clears the root field and the listener, and
 * works once.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class LoginHelpdeskURLInfoScreen_ViewBinding implements Unbinder {
  private LoginHelpdeskURLInfoScreen target;

  /**
   * The close button has no field on the screen, so this reference exists only to detach its
   * listener in unbind.
   */
  private View viewCloseButton;

  @UiThread
  public LoginHelpdeskURLInfoScreen_ViewBinding(final LoginHelpdeskURLInfoScreen target,
      View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'finishActivity'");
    viewCloseButton = view;
    // Debouncing means that a quick second tap on close may not call finishActivity a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHelpdeskURLInfoScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;

    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
