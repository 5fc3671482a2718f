/*
 * Looks up the tasks activity's root, toolbar and two switches in a view tree and assigns them to
 * its fields. unbind sets those fields back to null.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class SettingsTasksNotificationActivity_ViewBinding implements Unbinder {
    private SettingsTasksNotificationActivity target;

    @UiThread
    public SettingsTasksNotificationActivity_ViewBinding(SettingsTasksNotificationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tasksAssignedToMe = Utils.findRequiredViewAsType(source, R.id.settings_task_assigned_to_me, "field 'tasksAssignedToMe'", Switch.class);
        target.completionOfTasksAssignedByMe = Utils.findRequiredViewAsType(source, R.id.settings_task_completion_of_assigned_tasks, "field 'completionOfTasksAssignedByMe'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsTasksNotificationActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.vgRoot = null;
        target.toolbar = null;
        target.tasksAssignedToMe = null;
        target.completionOfTasksAssignedByMe = null;
    }
}
