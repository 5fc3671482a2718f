/*
 * Connects an AddChildTicketViewHolder to the views of its row. The constructor looks up ten child
 * views of the inflated row by id and stores each one in the matching holder field. unbind() later
 * sets all ten fields back to null. Between the two calls the instance keeps the holder in target,
 * so unbind() may run only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public class AddTicketListCommonAdapter$AddChildTicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind(), which is how a repeated
   * unbind() is detected.
   */
  private AddTicketListCommonAdapter.AddChildTicketViewHolder target;

  @UiThread
  public AddTicketListCommonAdapter$AddChildTicketViewHolder_ViewBinding(
      AddTicketListCommonAdapter.AddChildTicketViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row has no view with that id
    // or the view has another type, so the layout must contain all ten ids.
    target.selectedTick = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selectedTick'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTicketId = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'tvTicketId'", TextView.class);
    target.tvSlaStatus = Utils.findRequiredViewAsType(source, R.id.tv_sla_status, "field 'tvSlaStatus'", TextView.class);
    target.secondaryField3Container = Utils.findRequiredViewAsType(source, R.id.secondary_field3_container, "field 'secondaryField3Container'", LinearLayout.class);
    target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'layoutLine1'", LinearLayout.class);
    target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.field1_container, "field 'layoutField1'", LinearLayout.class);
    target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.field2_container, "field 'layoutField2'", LinearLayout.class);
    target.removeBtn = Utils.findRequiredViewAsType(source, R.id.remove, "field 'removeBtn'", ImageView.class);
    target.workspaceAvatarView = Utils.findRequiredViewAsType(source, R.id.workspace_avatar_view, "field 'workspaceAvatarView'", UserAvatarView.class);
  }

  @Override
  public void unbind() {
    AddTicketListCommonAdapter.AddChildTicketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call fails the check above and throws.
    this.target = null;

    target.selectedTick = null;
    target.tvSubject = null;
    target.tvTicketId = null;
    target.tvSlaStatus = null;
    target.secondaryField3Container = null;
    target.layoutLine1 = null;
    target.layoutField1 = null;
    target.layoutField2 = null;
    target.removeBtn = null;
    target.workspaceAvatarView = null;
  }
}
