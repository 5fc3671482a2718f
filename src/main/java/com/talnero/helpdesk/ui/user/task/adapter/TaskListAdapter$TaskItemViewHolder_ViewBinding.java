/*
 * Wires the views of one task list row into a TaskListAdapter.TaskItemViewHolder and later lets go
 * of them. The constructor looks up each view by id in the row's root view and assigns it to the
 * matching holder field. The lookup throws if an id is absent or the view has the wrong type.
 * unbind nulls the same fields so the holder no longer points at the views. The holder is kept in
 * target between the two calls, and unbind may run only once.
 */
package com.talnero.helpdesk.ui.user.task.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public class TaskListAdapter$TaskItemViewHolder_ViewBinding implements Unbinder {
    private TaskListAdapter.TaskItemViewHolder target;

    @UiThread
    public TaskListAdapter$TaskItemViewHolder_ViewBinding(TaskListAdapter.TaskItemViewHolder target, View source) {
        this.target = target;

        // Each lookup's message names the field, so a missing id reports which field could not be
        // bound.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.tvSlaStatus = Utils.findRequiredViewAsType(source, R.id.tv_sla_status, "field 'tvSlaStatus'", TextView.class);
        target.secondaryField3Container = Utils.findRequiredViewAsType(source, R.id.secondary_field_3_container, "field 'secondaryField3Container'", LinearLayout.class);
        target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.layout_line1, "field 'layoutLine1'", LinearLayout.class);
        target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.layout_field1, "field 'layoutField1'", LinearLayout.class);
        target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.layout_field2, "field 'layoutField2'", LinearLayout.class);
        target.workspaceAvatarView = Utils.findRequiredViewAsType(source, R.id.workspace_avatar_view, "field 'workspaceAvatarView'", UserAvatarView.class);
    }

    @Override
    public void unbind() {
        TaskListAdapter.TaskItemViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTaskId = null;
        target.tvSlaStatus = null;
        target.secondaryField3Container = null;
        target.layoutLine1 = null;
        target.layoutField1 = null;
        target.layoutField2 = null;
        target.workspaceAvatarView = null;
    }
}
