/*
 * Assigns a watcher row's avatar, name text and remove icon to the holder's fields and clears them
 * on unbind. No click listener is set here; the holder attaches the remove icon's listener each
 * time it is bound to an item.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public class TicketWatcherListAdapter$TicketWatcherItemViewHolder_ViewBinding implements Unbinder {
  private TicketWatcherListAdapter.TicketWatcherItemViewHolder target;

  @UiThread
  public TicketWatcherListAdapter$TicketWatcherItemViewHolder_ViewBinding(TicketWatcherListAdapter.TicketWatcherItemViewHolder target,
      View source) {
    this.target = target;

    target.uavImage = Utils.findRequiredViewAsType(source, R.id.uav_image, "field 'uavImage'", UserAvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.removeFromWatcher = Utils.findRequiredViewAsType(source, R.id.remove_from_watcher, "field 'removeFromWatcher'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketWatcherListAdapter.TicketWatcherItemViewHolder target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uavImage = null;
    target.tvName = null;
    target.removeFromWatcher = null;
  }
}
