/*
 * Binds the root group, toolbar and WebView of a BaseHybridWebActivity layout by id into its
 * fields, failing if any of them is missing or has the wrong type. unbind sets those fields to
 * null and drops the target, and a repeated unbind throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.common.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class BaseHybridWebActivity_ViewBinding implements Unbinder {
  private BaseHybridWebActivity target;

  @UiThread
  public BaseHybridWebActivity_ViewBinding(BaseHybridWebActivity target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_browser, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_hybrid_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseHybridWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.webView = null;
  }
}
