/*
 * Connects the header row's title TextView to its inflated layout and disconnects it again. The
 * constructor looks up R.id.header in the source view and fails if the view is missing or is not a
 * TextView. unbind clears that reference and may be called only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class AssociatedTicketListAdapter$AssociatedTicketHeaderViewHolder_ViewBinding implements Unbinder {
  private AssociatedTicketListAdapter.AssociatedTicketHeaderViewHolder target;

  @UiThread
  public AssociatedTicketListAdapter$AssociatedTicketHeaderViewHolder_ViewBinding(AssociatedTicketListAdapter.AssociatedTicketHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedTicketListAdapter.AssociatedTicketHeaderViewHolder target = this.target;
    // A second unbind finds target already nulled by the first and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
