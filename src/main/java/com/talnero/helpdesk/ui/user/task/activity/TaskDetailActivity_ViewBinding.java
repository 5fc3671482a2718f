/*
 * Binds TaskDetailActivity's views by id into its fields and attaches click listeners to the owner
 * view and to the view whose id matches onModuleLinkedToClicked. The constructor does the binding.
 * unbind clears the fields and listeners and may run only once per binding. The activity holds
 * this object as its Unbinder and calls unbind in onDestroy.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.talnero.helpdesk.ui.user.ticket.customviews.AgentDetailView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners these views hold.
   */
  private View view2131297140;

  private View view2131297290;

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if a view is missing or has the wrong type; the string
    // names the field in that error.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vgContentContainer = Utils.findRequiredViewAsType(source, R.id.vg_content_container, "field 'vgContentContainer'", ViewGroup.class);
    target.tvModuleDisplayId = Utils.findRequiredViewAsType(source, R.id.tv_module_display_id, "field 'tvModuleDisplayId'", TextView.class);
    target.tvArchivedLabel = Utils.findRequiredViewAsType(source, R.id.tv_archived_label, "field 'tvArchivedLabel'", TextView.class);
    target.workspaceHolderView = Utils.findRequiredViewAsType(source, R.id.vg_workspace_holder, "field 'workspaceHolderView'", ViewGroup.class);
    target.workspaceAvatarView = Utils.findRequiredViewAsType(source, R.id.uav_workspace, "field 'workspaceAvatarView'", UserAvatarView.class);
    target.workspaceTv = Utils.findRequiredViewAsType(source, R.id.tv_workspace, "field 'workspaceTv'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.taskIdTv = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'taskIdTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserCreatedAtDetail = Utils.findRequiredViewAsType(source, R.id.tv_user_created_at_detail, "field 'tvUserCreatedAtDetail'", TextView.class);
    // The owner view is looked up once and serves both as a field and as the click target for
    // onOwnerDetailClicked.
    view = Utils.findRequiredView(source, R.id.adv_owner_detail, "field 'advOwnerDetail' and method 'onOwnerDetailClicked'");
    target.advOwnerDetail = Utils.castView(view, R.id.adv_owner_detail, "field 'advOwnerDetail'", AgentDetailView.class);
    view2131297290 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerDetailClicked();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.rvTaskFieldItems = Utils.findRequiredViewAsType(source, R.id.rv_task_field_items, "field 'rvTaskFieldItems'", FSRecyclerView.class);
    // Only a listener is attached here, with no field, matching the numeric id on
    // onModuleLinkedToClicked's annotation.
    view = Utils.findRequiredView(source, 2131297140, "method 'onModuleLinkedToClicked'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModuleLinkedToClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references the destroyed views.
    target.vgRoot = null;
    target.toolbar = null;
    target.vgContentContainer = null;
    target.tvModuleDisplayId = null;
    target.tvArchivedLabel = null;
    target.workspaceHolderView = null;
    target.workspaceAvatarView = null;
    target.workspaceTv = null;
    target.ivDot = null;
    target.taskIdTv = null;
    target.tvTitle = null;
    target.tvUserCreatedAtDetail = null;
    target.advOwnerDetail = null;
    target.tvStatus = null;
    target.pbProgress = null;
    target.rvTaskFieldItems = null;

    // Removes the listeners so the views no longer reference the target through them.
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
