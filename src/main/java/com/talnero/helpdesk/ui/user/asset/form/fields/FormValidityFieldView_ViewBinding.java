/*
 * Connects the five view fields of FormValidityFieldView to views found by id under a source view,
 * and clears them again on unbind.
 */
package com.talnero.helpdesk.ui.user.asset.form.fields;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class FormValidityFieldView_ViewBinding implements Unbinder {
    private FormValidityFieldView target;

    @UiThread
    public FormValidityFieldView_ViewBinding(FormValidityFieldView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, makes
        // findRequiredViewAsType throw with the field named in its message.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.vgFieldHolder = Utils.findRequiredViewAsType(source, R.id.vg_field_holder, "field 'vgFieldHolder'", ViewGroup.class);
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
        target.tvMonths = Utils.findRequiredViewAsType(source, R.id.tv_months, "field 'tvMonths'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        FormValidityFieldView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind call throw instead of running again.
        this.target = null;
        target.tvLabel = null;
        target.vgFieldHolder = null;
        target.tvYears = null;
        target.tvMonths = null;
        target.tvError = null;
    }
}
