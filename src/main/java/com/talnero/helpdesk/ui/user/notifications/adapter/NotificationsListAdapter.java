/*
 * Shows notification rows in a RecyclerView and turns taps into EventBus events. A holder is built
 * once per inflated row and binds its views through ButterKnife. Binding a position fills the
 * icon, text and time. It can also attach a hidden list of child notifications behind a "more"
 * button, and it shows the approve and reject buttons only for items that offer them. Approve,
 * reject and row clicks post events to the default bus, carrying the item or its id, for listeners
 * elsewhere to act on. The context captured while creating holders is later used to inflate child
 * rows.
 */
package com.talnero.helpdesk.ui.user.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.core.notification.model.NotificationItem;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.talnero.helpdesk.ui.user.notifications.event.ApproveNotificationEvent;
import com.talnero.helpdesk.ui.user.notifications.event.NotificationClickedEvent;
import com.talnero.helpdesk.ui.user.notifications.event.RejectNotificationEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NotificationsListAdapter extends BaseRecyclerAdapter {
  private EventBus eventBus = EventBus.getDefault();
  private Context context;

  /**
   * The cast holds because every holder this adapter creates is a NotificationsListViewHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindItemViewHolder((BaseViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return onCreateItemViewHolder(parent, viewType);
  }

  @Override public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    // Stored so that addMoreNotifications can inflate child rows, which means binding relies on at
    // least one holder having been created first.
    context = parent.getContext();
    final View v = LayoutInflater.from(context).inflate(R.layout.item_notifications, parent, false);
    return new NotificationsListViewHolder(v, this);
  }

  @Override public void onBindItemViewHolder(BaseViewHolder holder, int position) {
    final NotificationsListViewHolder viewHolder = (NotificationsListViewHolder) holder;
    final NotificationItem notificationItem = (NotificationItem) getItem(position);

    viewHolder.icon.setImageResource(notificationItem.getIconResId());
    viewHolder.text.setText(notificationItem.getText());
    viewHolder.timeText.setText(notificationItem.getTimeText());

    if (notificationItem.hasMoreNotifications()) {
      viewHolder.moreButton.setVisibility(View.VISIBLE);
      viewHolder.moreButton.setText(notificationItem.getMoreNotificationsText());
      // A recycled holder may still hold child rows from an earlier item, so they are cleared
      // before new ones are added. The list starts collapsed until the button is tapped.
      viewHolder.moreNotifications.removeAllViews();
      viewHolder.moreNotifications.setVisibility(View.GONE);
      addMoreNotifications(notificationItem.getMoreNotifications(), viewHolder.moreNotifications);
      // Tapping expands the list and hides the button; only a later rebind collapses it again.
      viewHolder.moreButton.setOnClickListener(v -> showMoreNotifications(viewHolder, v));
    } else {
      viewHolder.moreButton.setVisibility(View.GONE);
      viewHolder.moreNotifications.setVisibility(View.GONE);
    }

    if (notificationItem.hasApprovalActions()) {
      viewHolder.approvalActions.setVisibility(View.VISIBLE);
      // The position at bind time is captured, and the item id is looked up again from it when the
      // button is tapped.
      viewHolder.approve.setOnClickListener(view -> onApproveClicked(position, view));
      viewHolder.reject.setOnClickListener(view -> onRejectClicked(position, view));
    } else {
      viewHolder.approvalActions.setVisibility(View.GONE);
      // Clearing the listeners keeps a recycled holder from posting events for an item that has no
      // approval actions.
      viewHolder.approve.setOnClickListener(null);
      viewHolder.reject.setOnClickListener(null);
    }
  }

  private static void showMoreNotifications(NotificationsListViewHolder viewHolder, View view) {
    viewHolder.moreNotifications.setVisibility(View.VISIBLE);
    viewHolder.moreButton.setVisibility(View.GONE);
  }

  private void onApproveClicked(int position, View view) {
    eventBus.post(new ApproveNotificationEvent(((NotificationItem) getItem(position)).getId()));
  }

  private void onRejectClicked(int position, View view) {
    eventBus.post(new RejectNotificationEvent(((NotificationItem) getItem(position)).getId()));
  }

  private void addMoreNotifications(List<NotificationItem.MoreNotification> notifications,
      LinearLayout viewGroup) {
    // One child row is inflated per entry, in list order. attachToRoot is false, so each row is
    // added explicitly; an empty list leaves the container empty.
    for (NotificationItem.MoreNotification notification : notifications) {
      final View moreNotification =
          LayoutInflater.from(context).inflate(R.layout.item_more_notification, viewGroup, false);
      final TextView text = (TextView) moreNotification.findViewById(R.id.text);
      final TextView time = (TextView) moreNotification.findViewById(R.id.time);
      text.setText(notification.getText());
      time.setText(notification.getTimeText());
      viewGroup.addView(moreNotification);
    }
  }

  /**
   * Protected, so instances can be made only from this package or from subclasses.
   */
  protected NotificationsListAdapter() {
    super(null);
  }

  public class NotificationsListViewHolder extends BaseViewHolder {
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.text) TextView text;
    @BindView(R.id.time) TextView timeText;
    @BindView(R.id.moreNotifications) TextView moreButton;
    @BindView(R.id.approvalActions) LinearLayout approvalActions;
    @BindView(R.id.childNotifications) LinearLayout moreNotifications;
    @BindView(R.id.approve) Button approve;
    @BindView(R.id.reject) Button reject;
    @BindView(R.id.mainNotificationContent) View content;

    public NotificationsListViewHolder(View v, BaseRecyclerAdapter adapter) {
      super(v, adapter);

      ButterKnife.bind(this, v);

      // The whole row is clickable. The item posted is the one at the holder's layout position at
      // tap time, not the position captured at bind time.
      v.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View view) {
      eventBus.post(new NotificationClickedEvent(((NotificationItem) getItem(getLayoutPosition()))));
    }
  }
}
