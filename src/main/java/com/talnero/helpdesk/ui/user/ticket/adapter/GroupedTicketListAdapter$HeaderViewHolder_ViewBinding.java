/*
 * Connects a group header holder to its heading TextView by id, and unbind() clears that field
 * again. A second unbind() throws because target is already null.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class GroupedTicketListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GroupedTicketListAdapter.HeaderViewHolder target;

  @UiThread
  public GroupedTicketListAdapter$HeaderViewHolder_ViewBinding(
      GroupedTicketListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming tvGroupHeading if the header layout lacks that id or the view is
    // not a TextView.
    target.tvGroupHeading = Utils.findRequiredViewAsType(source, R.id.tv_group_heading, "field 'tvGroupHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupedTicketListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupHeading = null;
  }
}
