/*
 * Attaches the name and value text views of an additional-field row to its holder and detaches
 * them again. The constructor finds both views in the row by id, checks their type and writes them
 * into the holder's fields; unbind later nulls those fields and may run only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class TicketRequestedItemDetailAdapter$RequestedItemDetailAdditionalFieldViewModel_ViewBinding implements Unbinder {
  private TicketRequestedItemDetailAdapter.RequestedItemDetailAdditionalFieldViewModel target;

  @UiThread
  public TicketRequestedItemDetailAdapter$RequestedItemDetailAdditionalFieldViewModel_ViewBinding(TicketRequestedItemDetailAdapter.RequestedItemDetailAdditionalFieldViewModel target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketRequestedItemDetailAdapter.RequestedItemDetailAdditionalFieldViewModel target = this.target;
    // A second unbind finds the target already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
  }
}
