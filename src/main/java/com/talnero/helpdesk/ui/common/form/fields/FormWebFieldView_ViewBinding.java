/*
 * Fills a FormWebFieldView's label, web view and error fields from an inflated layout, and nulls
 * those same fields on unbind. Lookups go through ButterKnife's Utils, which throws when an id is
 * absent or its view has another type, so the layout must contain all three views.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSTouchyEditableWebView;

public class FormWebFieldView_ViewBinding implements Unbinder {
    private FormWebFieldView target;

    @UiThread
    public FormWebFieldView_ViewBinding(FormWebFieldView target, View source) {
        this.target = target;

        target.tvLabel =
                Utils.findRequiredViewAsType(source, R.id.label_text, "field 'tvLabel'",
                        TextView.class);
        // The generic_web_view id must resolve to an FSTouchyEditableWebView, not just any
        // WebView, or binding fails.
        target.webView = Utils.findRequiredViewAsType(source, R.id.generic_web_view,
                "field 'webView'", FSTouchyEditableWebView.class);
        target.tvError =
                Utils.findRequiredViewAsType(source, R.id.error_text, "field 'tvError'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormWebFieldView target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.webView = null;
        target.tvError = null;
    }
}
