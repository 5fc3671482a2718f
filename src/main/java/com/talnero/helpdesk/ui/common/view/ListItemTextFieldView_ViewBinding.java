/*
 * Binds the root, label and value views of a ListItemTextFieldView by id from a source view and
 * clears them again on unbind. Utils.findRequiredViewAsType fails at bind time if an id is missing
 * or the view has the wrong type, so a layout change that drops one of these ids breaks binding
 * immediately.
 */
package com.talnero.helpdesk.ui.common.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class ListItemTextFieldView_ViewBinding implements Unbinder {
    private ListItemTextFieldView target;

    @UiThread
    public ListItemTextFieldView_ViewBinding(ListItemTextFieldView target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.list_item_text_field_label, "field 'tvLabel'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.list_item_text_field_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        ListItemTextFieldView target = this.target;
        // Unbinding works only once: the target reference is nulled just below, so a second call
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.tvLabel = null;
        target.tvValue = null;
    }
}
