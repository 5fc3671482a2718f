/*
 * Fills OverdueListActivity's root, refresh layout, toolbar, list and empty-view container from
 * the views under a source view, and clears them on unbind. No click handlers are wired here.
 */
package com.talnero.helpdesk.ui.user.todo.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public final class OverdueListActivity_ViewBinding implements Unbinder {
    private OverdueListActivity target;

    @UiThread
    public OverdueListActivity_ViewBinding(OverdueListActivity target, View source) {
        // Stored so unbind knows what to clear and can detect a second call.
        this.target = target;
        // Each lookup throws if its id is missing or has an unexpected type, so a layout mismatch
        // fails at bind time.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'",
                ViewGroup.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'",
                SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.rvOverdue = Utils.findRequiredViewAsType(source, R.id.rvOverdue, "field 'rvOverdue'",
                FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        OverdueListActivity target = this.target;
        // Clearing the member before the fields makes any repeat call throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.srlRefresh = null;
        target.toolbar = null;
        target.rvOverdue = null;
        target.vgEmptyViewContainer = null;
    }
}
