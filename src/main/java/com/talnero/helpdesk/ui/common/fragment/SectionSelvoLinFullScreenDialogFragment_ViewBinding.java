/*
 * Binds the toolbar and options list of a SectionSelvoLinFullScreenDialogFragment to views found
 * by id in a source view, and unbinds them. unbind sets both fields and the stored target to null.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SectionSelvoLinFullScreenDialogFragment_ViewBinding implements Unbinder {
    private SectionSelvoLinFullScreenDialogFragment target;

    @UiThread
    public SectionSelvoLinFullScreenDialogFragment_ViewBinding(
            SectionSelvoLinFullScreenDialogFragment target, View source) {
        this.target = target;

        // Each required lookup fails, naming the field in its message, if the id is missing or the
        // view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionSelvoLinFullScreenDialogFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvOptions = null;
    }
}
