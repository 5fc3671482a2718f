/*
 * Fills the root, toolbar and WebView fields of LoginSsoActivity by id and clears them on unbind.
 * No listeners are attached here, so unbind only nulls fields. A missing id or wrong view type
 * fails at bind time.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class LoginSsoActivity_ViewBinding implements Unbinder {
  private LoginSsoActivity target;

  @UiThread
  public LoginSsoActivity_ViewBinding(LoginSsoActivity target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView must be an android.webkit.WebView under this id, or the typed lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSsoActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.webView = null;
  }
}
