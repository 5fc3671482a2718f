/*
 * Wires a NotificationsListViewHolder to the views inside one inflated notification row, and later
 * releases them. The constructor looks up each view by id under the given root and stores it in
 * the holder's package-visible fields. Unbind drops the holder reference first and then nulls
 * every field, so binding must come before unbinding, and unbinding can run only once.
 */
package com.talnero.helpdesk.ui.user.notifications.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class NotificationsListAdapter$NotificationsListViewHolder_ViewBinding implements Unbinder {
  private NotificationsListAdapter.NotificationsListViewHolder target;

  @UiThread public NotificationsListAdapter$NotificationsListViewHolder_ViewBinding(
      NotificationsListAdapter.NotificationsListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these ids cannot be bound.
    this.target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    this.target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    this.target.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeText'", TextView.class);
    this.target.moreButton =
        Utils.findRequiredViewAsType(source, R.id.moreNotifications, "field 'moreButton'", TextView.class);
    this.target.approvalActions =
        Utils.findRequiredViewAsType(source, R.id.approvalActions, "field 'approvalActions'", LinearLayout.class);
    this.target.moreNotifications =
        Utils.findRequiredViewAsType(source, R.id.childNotifications, "field 'moreNotifications'", LinearLayout.class);
    this.target.approve = Utils.findRequiredViewAsType(source, R.id.approve, "field 'approve'", Button.class);
    this.target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", Button.class);
    // The content view is bound as a plain View, so no type check is made for it.
    this.target.content =
        Utils.findRequiredView(source, R.id.mainNotificationContent, "field 'content'");
  }

  @Override @CallSuper public void unbind() {
    NotificationsListAdapter.NotificationsListViewHolder target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.timeText = null;
    target.moreButton = null;
    target.approvalActions = null;
    target.moreNotifications = null;
    target.approve = null;
    target.reject = null;
    target.content = null;
  }
}
