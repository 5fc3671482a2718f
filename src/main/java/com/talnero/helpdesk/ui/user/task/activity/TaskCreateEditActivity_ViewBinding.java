/*
 * Connects the activity's bound fields to views found in source by id, and routes Done button
 * clicks through a debouncing listener to onDoneButtonClick. The findRequired lookups throw if a
 * view is absent or has the wrong type. unbind reverses this by nulling each field and the click
 * listener; a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class TaskCreateEditActivity_ViewBinding implements Unbinder {
    private TaskCreateEditActivity target;
    /**
     * Keeps its own reference to the clicked view so unbind can still remove the listener after
     * target.doneButton has been nulled.
     */
    private View doneButtonView;

    @UiThread
    public TaskCreateEditActivity_ViewBinding(final TaskCreateEditActivity target, View source) {
        this.target = target;
        target.vgRoot = (ViewGroup) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vg_task_create_edit_root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = (Toolbar) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.welcome_act_toolbar, "field 'toolbar'", Toolbar.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.task_create_edit_btn_done, "field 'doneButton' and method 'onDoneButtonClick'");
        target.doneButton = (Button) butterknife.internal.Utils.castView(view, R.id.task_create_edit_btn_done, "field 'doneButton'", Button.class);
        this.doneButtonView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the current
        // one has been let through, so quick double taps submit once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneButtonClick();
            }
        });
        target.svFormFieldRoot = (ScrollView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.task_create_edit_scroll_root, "field 'svFormFieldRoot'", ScrollView.class);
        target.vgFormFieldHolder = (ViewGroup) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.task_create_edit_vg_field_holder, "field 'vgFormFieldHolder'", ViewGroup.class);
        target.pbProgress = (ProgressBar) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.task_create_edit_pb_progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TaskCreateEditActivity target = this.target;
        // A null target marks a binding that is already unbound, which makes unbind usable only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vgRoot = null;
        target.toolbar = null;
        target.doneButton = null;
        target.svFormFieldRoot = null;
        target.vgFormFieldHolder = null;
        target.pbProgress = null;
        // Removing the listener ensures later taps on the retained button can no longer reach the
        // released activity.
        this.doneButtonView.setOnClickListener(null);
        this.doneButtonView = null;
    }
}
