/*
 * Extends the base ticket row binding with one more view, the more-options button of an associated
 * ticket row.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public final class AssociatedTicketListItemViewHolder_ViewBinding extends TicketListItemViewHolder_ViewBinding {
  private AssociatedTicketListItemViewHolder target;

  @UiThread
  public AssociatedTicketListItemViewHolder_ViewBinding(AssociatedTicketListItemViewHolder target,
      View source) {
    // The base binding fills the shared row fields first; this class then adds its own field.
    super(target, source);

    this.target = target;

    // The R.id.moreoptions_button view is bound here as moreOptionsBtn.
    target.moreOptionsBtn = Utils.findRequiredViewAsType(source, R.id.moreoptions_button, "field 'moreOptionsBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssociatedTicketListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Its own field is cleared first. Then the base class clears the shared fields and runs its
    // own repeat check.
    target.moreOptionsBtn = null;

    super.unbind();
  }
}
