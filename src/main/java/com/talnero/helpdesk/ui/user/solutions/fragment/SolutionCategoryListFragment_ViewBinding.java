/*
 * Connects the fragment's toolbar, progress bar, category list and empty-view container: the
 * constructor finds each one by id in the fragment's root view and assigns it to the fragment's
 * field. unbind sets those fields to null so the fragment releases the views after its view is
 * destroyed.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class SolutionCategoryListFragment_ViewBinding implements Unbinder {
    private SolutionCategoryListFragment target;

    @UiThread
    public SolutionCategoryListFragment_ViewBinding(SolutionCategoryListFragment target,
            View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        // In the layout the list must be an FSRecyclerView, not just any RecyclerView, or this
        // lookup fails.
        target.rvSolutionCategories = Utils.findRequiredViewAsType(source, R.id.rv_solution_categories, "field 'rvSolutionCategories'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SolutionCategoryListFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.pbProgress = null;
        target.rvSolutionCategories = null;
        target.vgEmptyViewContainer = null;
    }
}
