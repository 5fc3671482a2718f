/*
 * Binds the removable ticket row's priority strip and remove icon on top of the shared ticket-row
 * binding. The constructor calls the parent binding first so the common fields are set before this
 * class's own. unbind clears this class's fields and then delegates upward, so both levels are
 * released in one call.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class AssociatedTicketListAdapter$AssociatedTicketListItemViewHolder_ViewBinding extends TicketListItemCommonViewHolder_ViewBinding {
  private AssociatedTicketListAdapter.AssociatedTicketListItemViewHolder target;

  @UiThread
  public AssociatedTicketListAdapter$AssociatedTicketListItemViewHolder_ViewBinding(AssociatedTicketListAdapter.AssociatedTicketListItemViewHolder target,
      View source) {
    // Binds the fields from TicketListItemCommonViewHolder before this subclass's own, so the
    // whole row is populated once construction ends.
    super(target, source);

    this.target = target;

    target.vPriorityLine = Utils.findRequiredView(source, R.id.priority, "field 'vPriorityLine'");
    target.ivRemoveTicket = Utils.findRequiredViewAsType(source, R.id.remove_ticket, "field 'ivRemoveTicket'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssociatedTicketListAdapter.AssociatedTicketListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPriorityLine = null;
    target.ivRemoveTicket = null;

    // The parent's fields are cleared only after this class's own; skipping this call would leave
    // the common row views referenced.
    super.unbind();
  }
}
