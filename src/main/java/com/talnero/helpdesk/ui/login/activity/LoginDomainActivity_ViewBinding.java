/*
 * Connects LoginDomainActivity to its layout. It fills fields for the root, domain input, login
 * button, domain error, forgot-domain text and back button. Touches on the domain input go to
 * domainTouched. Clicks on login, forgot domain, back and sign up go to their methods through
 * debouncing listeners. unbind nulls the fields and removes every listener, and a second call
 * throws.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class LoginDomainActivity_ViewBinding implements Unbinder {
  private LoginDomainActivity target;

  private View viewDomain;

  private View viewLogin;

  private View viewForgotDomain;

  private View viewBackButton;

  private View viewSignUp;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public LoginDomainActivity_ViewBinding(final LoginDomainActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.domain, "field 'etDomain' and method 'domainTouched'");
    target.etDomain = Utils.castView(view, R.id.domain, "field 'etDomain'", EditText.class);
    viewDomain = view;
    // domainTouched decides whether the touch is consumed; returning true keeps the EditText from
    // handling that event itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.domainTouched(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, login receives the clicked view.
        target.login(v);
      }
    });
    target.tvDomainError = Utils.findRequiredViewAsType(source, R.id.domain_error, "field 'tvDomainError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgot_domain, "field 'tvForgotDomain' and method 'onForgotDomainClicked'");
    target.tvForgotDomain = Utils.castView(view, R.id.forgot_domain, "field 'tvForgotDomain'", TextView.class);
    viewForgotDomain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotDomainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    // The sign-up view has no activity field, so viewSignUp is the only reference unbind has to
    // detach it.
    view = Utils.findRequiredView(source, R.id.signUp, "method 'onSignUpClicked'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDomainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.etDomain = null;
    target.login = null;
    target.tvDomainError = null;
    target.tvForgotDomain = null;
    target.backButton = null;

    // Touch and click listeners are cleared through the stored views, because the activity's
    // fields for them were nulled just above.
    viewDomain.setOnTouchListener(null);
    viewDomain = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotDomain.setOnClickListener(null);
    viewForgotDomain = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
