/*
 * Looks up the seven view fields of ModuleTaskListActivity by id and wires the add-task button and
 * the filter view to their click methods. unbind undoes all of this. The click listeners are
 * DebouncingOnClickListeners, so a rapid repeat click is ignored. The two clicked views are kept
 * in fields only so unbind can detach their listeners.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class ModuleTaskListActivity_ViewBinding implements Unbinder {
    private ModuleTaskListActivity target;
    private View addTaskClickView;
    private View filterClickView;

    @UiThread
    public ModuleTaskListActivity_ViewBinding(ModuleTaskListActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
        target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rvTasks, "field 'rvTasks'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);

        View view;
        // One lookup serves both the bAddTask field and its click method, which is why the error
        // text names both.
        view = Utils.findRequiredView(source, R.id.bAddTask, "field 'bAddTask' and method 'onAddTaskOptionClicked'");
        target.bAddTask = Utils.castView(view, R.id.bAddTask, "field 'bAddTask'", Button.class);
        addTaskClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddTaskOptionClicked();
            }
        });

        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);

        // The filter view is looked up only for its click method; the activity has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterClicked'");
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModuleTaskListActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.filterName = null;
        target.rvTasks = null;
        target.vgEmptyViewContainer = null;
        target.bAddTask = null;
        target.pbProgress = null;

        // Detaching the listeners drops their captured reference to the activity, and the views
        // are then released.
        addTaskClickView.setOnClickListener(null);
        addTaskClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
    }
}
