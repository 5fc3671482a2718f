/*
 * Binds RelatedTicketsActivity's root and toolbar fields to views under source, as the Unbinder
 * that ButterKnife.bind returns. unbind sets both fields back to null, and throws
 * IllegalStateException if it is called after they were already cleared.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class RelatedTicketsActivity_ViewBinding implements Unbinder {
    private RelatedTicketsActivity target;

    @UiThread
    public RelatedTicketsActivity_ViewBinding(RelatedTicketsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RelatedTicketsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
    }
}
