/*
 * Connects a ModuleTaskListFragment to its layout. The constructor finds the root, filter label,
 * task list, empty-view container and progress bar by id and stores them in the fragment's fields.
 * It also routes filter button clicks to onFilterClicked. unbind undoes both steps, once only, so
 * the fragment no longer holds the views.
 */
package com.talnero.helpdesk.ui.user.task.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ModuleTaskListFragment_ViewBinding implements Unbinder {
    private ModuleTaskListFragment target;

    /**
     * Kept here, since the fragment has no field for it, so unbind can detach the click listener
     * it set.
     */
    private View filterButton;

    @UiThread
    public ModuleTaskListFragment_ViewBinding(final ModuleTaskListFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterName'", TextView.class);
        target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils
                .findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        filterButton = Utils.findRequiredView(source, R.id.filter_button, "method 'onFilterClicked'");
        // The library's debouncing listener suppresses rapid repeat clicks before calling
        // onFilterClicked.
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModuleTaskListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.filterName = null;
        target.rvTasks = null;
        target.vgEmptyViewContainer = null;
        target.pbProgress = null;

        // Removing the listener drops the anonymous class, which holds the fragment through
        // target.
        filterButton.setOnClickListener(null);
        filterButton = null;
    }
}
