/*
 * Connects ChangeApprovalActivity's vgRoot and toolbar fields to views found in the inflated
 * layout, and clears both again on unbind.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeApprovalActivity_ViewBinding implements Unbinder {
    private ChangeApprovalActivity target;

    @UiThread public ChangeApprovalActivity_ViewBinding(ChangeApprovalActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, 2131297411, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131297758, "field 'toolbar'", Toolbar.class);
    }

    @Override public void unbind() {
        ChangeApprovalActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
    }
}
