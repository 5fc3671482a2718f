/*
 * Binds RequesterPortalTicketListActivity's vgRoot field to the view with id vg_root under source,
 * as the Unbinder that ButterKnife.bind returns. unbind sets the field back to null, and throws
 * IllegalStateException on a second call.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class RequesterPortalTicketListActivity_ViewBinding implements Unbinder {
    private RequesterPortalTicketListActivity target;

    @UiThread
    public RequesterPortalTicketListActivity_ViewBinding(RequesterPortalTicketListActivity target, View source) {
        this.target = target;

        // The lookup throws if vg_root is missing or is not a ViewGroup.
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        RequesterPortalTicketListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws at the null check instead of
        // running twice.
        this.target = null;

        target.vgRoot = null;
    }
}
