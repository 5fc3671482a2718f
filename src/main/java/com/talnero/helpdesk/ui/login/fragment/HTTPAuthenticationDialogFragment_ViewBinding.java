/*
 * Connects HTTPAuthenticationDialogFragment's four text views and two buttons to an inflated
 * layout and routes clicks to onLoginClicked and onCancelClicked. The constructor finds each view
 * by id and fails if a view is missing or has the wrong type. unbind reverses the work once,
 * clearing the fields and the click listeners.
 */
package com.talnero.helpdesk.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HTTPAuthenticationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are already cleared.
   */
  private HTTPAuthenticationDialogFragment target;

  /**
   * The button views are kept only so unbind can remove their click listeners.
   */
  private View loginView;

  private View cancelView;

  @UiThread
  public HTTPAuthenticationDialogFragment_ViewBinding(final HTTPAuthenticationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvUsernameHint = Utils.findRequiredViewAsType(source, R.id.tv_username_hint, "field 'tvUsernameHint'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvPasswordHint = Utils.findRequiredViewAsType(source, R.id.tv_password_hint, "field 'tvPasswordHint'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    loginView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HTTPAuthenticationDialogFragment target = this.target;
    // A second call throws, so each bind must be matched by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsernameHint = null;
    target.etUsername = null;
    target.tvPasswordHint = null;
    target.etPassword = null;

    loginView.setOnClickListener(null);
    loginView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
