/*
 * Connects LoginCredentialsActivity to its layout. It fills fields for the root, username,
 * password, Google login, forgot-password text, both error texts and the login button. Each
 * interactive view is also given a handler: username edits go to onUserNameChanged, touches on the
 * password go to onPasswordClicked, and clicks on Google login, forgot password, login and back go
 * to their methods through debouncing listeners. Every view that gets a listener is also kept in a
 * private field, so unbind can remove exactly that listener after the activity's fields are
 * nulled.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.heapanalytics.android.internal.HeapInternal;

public class LoginCredentialsActivity_ViewBinding implements Unbinder {
  private LoginCredentialsActivity target;

  private View viewUsername;

  /**
   * The exact watcher instance is kept because removeTextChangedListener removes by reference; a
   * new instance would not match.
   */
  private TextWatcher viewUsernameTextWatcher;

  private View viewPassword;

  private View viewGoogleLogin;

  private View viewForgotPassword;

  private View viewLogin;

  private View viewBackButton;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public LoginCredentialsActivity_ViewBinding(final LoginCredentialsActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.username, "field 'userName' and method 'onUserNameChanged'");
    target.userName = Utils.castView(view, R.id.username, "field 'userName'", EditText.class);
    viewUsername = view;
    // Only afterTextChanged forwards to the activity, passing the live Editable; the other two
    // callbacks do nothing.
    viewUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onUserNameChanged(editable);
      }
    };
    // The watcher is added through the HeapInternal wrapper, and the cast to TextView holds
    // because the username view is an EditText.
    HeapInternal.instrument_android_widget_TextView_addTextChangedListener((TextView) view, viewUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onPasswordClicked'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    viewPassword = view;
    // The boolean from onPasswordClicked is returned to the framework. True consumes the touch, so
    // the EditText's own handling such as focus and cursor placement does not run for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPasswordClicked(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login, "field 'googleLogin' and method 'onClickGoogleLogin'");
    target.googleLogin = Utils.castView(view, R.id.google_login, "field 'googleLogin'", TextView.class);
    viewGoogleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoogleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPasswordTextView' and method 'onClickForgotPassword'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.forgot_password, "field 'forgotPasswordTextView'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
    // The two error text views are plain fields with no listener, so they have no private copy
    // here.
    target.usernameErrorTextView = Utils.findRequiredViewAsType(source, R.id.username_error, "field 'usernameErrorTextView'", TextView.class);
    target.passwordErrorTextView = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'passwordErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    // The back button view has no activity field; it is stored only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackArrowClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCredentialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.userName = null;
    target.password = null;
    target.googleLogin = null;
    target.forgotPasswordTextView = null;
    target.usernameErrorTextView = null;
    target.passwordErrorTextView = null;
    target.login = null;

    ((TextView) viewUsername).removeTextChangedListener(viewUsernameTextWatcher);
    viewUsernameTextWatcher = null;
    viewUsername = null;
    viewPassword.setOnTouchListener(null);
    viewPassword = null;
    viewGoogleLogin.setOnClickListener(null);
    viewGoogleLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
