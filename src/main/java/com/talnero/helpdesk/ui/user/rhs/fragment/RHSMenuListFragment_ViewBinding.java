/*
 * Binds the fragment's root, title, list and progress bar from its inflated layout and clears them
 * again. RHSMenuListFragment keeps the Unbinder from ButterKnife.bind and calls unbind in
 * onDestroyView. A second unbind call throws.
 */
package com.talnero.helpdesk.ui.user.rhs.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class RHSMenuListFragment_ViewBinding implements Unbinder {

    private RHSMenuListFragment target;

    @UiThread
    public RHSMenuListFragment_ViewBinding(RHSMenuListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is of
        // another type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.rvRhsItems = Utils.findRequiredViewAsType(source, R.id.rhs_items, "field 'rvRhsItems'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RHSMenuListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call hit the check above.
        this.target = null;

        target.vgRoot = null;
        target.tvTitle = null;
        target.rvRhsItems = null;
        target.pbProgress = null;
    }
}
