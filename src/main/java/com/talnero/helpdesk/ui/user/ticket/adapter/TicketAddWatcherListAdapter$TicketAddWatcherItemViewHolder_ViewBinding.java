/*
 * Connects a watcher row holder to its avatar, name, tick and root layout by id, storing each one
 * in the matching holder field. unbind() resets those four fields to null. Between the two calls
 * the instance holds the holder in target.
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

public class TicketAddWatcherListAdapter$TicketAddWatcherItemViewHolder_ViewBinding implements Unbinder {
  private TicketAddWatcherListAdapter.TicketAddWatcherItemViewHolder target;

  @UiThread
  public TicketAddWatcherListAdapter$TicketAddWatcherItemViewHolder_ViewBinding(
      TicketAddWatcherListAdapter.TicketAddWatcherItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name.
    target.uavImage = Utils.findRequiredViewAsType(source, R.id.uav_image, "field 'uavImage'", UserAvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.selectedTick = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selectedTick'", ImageView.class);
    target.addWatcherRoot = Utils.findRequiredViewAsType(source, R.id.add_watcher_root, "field 'addWatcherRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketAddWatcherListAdapter.TicketAddWatcherItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done first so that a second unbind() call throws instead of clearing the fields again.
    this.target = null;

    target.uavImage = null;
    target.tvName = null;
    target.selectedTick = null;
    target.addWatcherRoot = null;
  }
}
