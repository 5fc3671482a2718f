/*
 * Connects UserTaskListFragment to its inflated layout. The constructor finds the root, refresh
 * layout, toolbar, filter label, task list and empty-view container by id and assigns them to the
 * fragment's fields. It also makes the filter button call onFilterClicked. unbind, which the
 * fragment calls from onDestroyView, nulls those fields and removes the click listener.
 */
package com.talnero.helpdesk.ui.user.task.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserTaskListFragment_ViewBinding implements Unbinder {
    private UserTaskListFragment target;

    /**
     * The fragment has no field for the filter button, so the binding keeps it to remove the
     * listener in unbind.
     */
    private View filterButton;

    @UiThread
    public UserTaskListFragment_ViewBinding(final UserTaskListFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterName'", TextView.class);
        target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", FSRecyclerView.class);
        target.vgEmptyViewContainer =
                Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);

        // The lookup fails with a message naming onFilterClicked if the layout has no filter
        // button.
        filterButton = Utils.findRequiredView(source, R.id.filter_button, "method 'onFilterClicked'");
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserTaskListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
        this.target = null;

        target.vgRoot = null;
        target.srlRefresh = null;
        target.toolbar = null;
        target.filterName = null;
        target.rvTasks = null;
        target.vgEmptyViewContainer = null;

        filterButton.setOnClickListener(null);
        filterButton = null;
    }
}
