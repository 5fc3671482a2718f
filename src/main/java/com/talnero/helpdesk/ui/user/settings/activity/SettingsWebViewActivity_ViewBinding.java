/*
 * Connects SettingsWebViewActivity's vgRoot and webView fields to views found in a source view,
 * and nulls them again on unbind. The constructor must run before the activity touches either
 * field.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class SettingsWebViewActivity_ViewBinding implements Unbinder {
    private SettingsWebViewActivity target;

    @UiThread
    public SettingsWebViewActivity_ViewBinding(SettingsWebViewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at once if the id is missing or the view has another type,
        // so a layout mismatch shows up here rather than as a later null.
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.webView = (WebView) Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        SettingsWebViewActivity target = this.target;
        if (target == null) {
            // A second unbind call throws, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind takes the exception branch.
            this.target = null;
            target.vgRoot = null;
            target.webView = null;
        }
    }
}
