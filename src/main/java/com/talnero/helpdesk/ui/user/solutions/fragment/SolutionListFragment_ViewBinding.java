/*
 * Connects the fragment's root layout, solutions list and empty-view container: the constructor
 * finds each one by id in the inflated view and stores it in the fragment, and unbind nulls those
 * fields so the fragment no longer holds the views.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class SolutionListFragment_ViewBinding implements Unbinder {
    private SolutionListFragment target;

    @UiThread
    public SolutionListFragment_ViewBinding(SolutionListFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.rvSolutions = Utils.findRequiredViewAsType(source, R.id.rv_solutions, "field 'rvSolutions'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SolutionListFragment target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvSolutions = null;
        target.vgEmptyViewContainer = null;
    }
}
