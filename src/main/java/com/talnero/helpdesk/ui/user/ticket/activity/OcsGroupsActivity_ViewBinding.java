/*
 * Connects OcsGroupsActivity to its layout, as the Unbinder that ButterKnife.bind returns. The
 * constructor stores the root, the groups list and the empty-view container in the activity's
 * fields, and sends ib_cancel clicks to onCancelClicked. unbind releases the fields and the
 * listener, and throws IllegalStateException on a second call.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OcsGroupsActivity_ViewBinding implements Unbinder {
    private OcsGroupsActivity target;

    private View cancelView;

    @UiThread
    public OcsGroupsActivity_ViewBinding(OcsGroupsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw, naming the field in
        // the message.
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.ocsGroups = (FSRecyclerView) Utils.findRequiredViewAsType(source, R.id.ocs_groups, "field 'ocsGroups'", FSRecyclerView.class);
        target.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        // ib_cancel gets a click binding but no field, so cancelView is kept only to remove the
        // listener later.
        View view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'onCancelClicked'");
        cancelView = view;
        // The debouncing listener ignores a click that comes too soon after another, so a double
        // tap cancels only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OcsGroupsActivity target = this.target;
        if (target == null) {
            // Reached when unbind runs a second time, after target was set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.ocsGroups = null;
        target.vgEmptyViewContainer = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
