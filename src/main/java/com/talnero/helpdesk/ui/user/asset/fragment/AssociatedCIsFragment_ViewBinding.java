/*
 * Looks up the root, associated-CI list, empty-view container and progress bar of an
 * AssociatedCIsFragment by id and stores them in its fields. The constructor throws if any of them
 * is missing or of another class. No listeners are set, so unbind only nulls these four fields,
 * and a second unbind throws because target is already null.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class AssociatedCIsFragment_ViewBinding implements Unbinder {
    private AssociatedCIsFragment target;

    @UiThread
    public AssociatedCIsFragment_ViewBinding(AssociatedCIsFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.rvAssociatedCIs = Utils.findRequiredViewAsType(source, R.id.rv_associated_ci_list, "field 'rvAssociatedCIs'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        // The progress bar is bound last, so a failure in an earlier lookup leaves it unset.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AssociatedCIsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvAssociatedCIs = null;
        target.vgEmptyViewContainer = null;
        target.pbProgress = null;
    }
}
