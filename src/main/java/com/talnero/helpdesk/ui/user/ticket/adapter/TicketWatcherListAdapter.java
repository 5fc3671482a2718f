/*
 * Shows a list of ticket watchers, each with an avatar, a display name and a remove icon, on top
 * of BaseSelectableAdapter, which holds the items list. Binding goes through bindItem, which casts
 * the holder and the item to the watcher types. Tapping remove posts a NameHolder carrying the
 * watcher's id on the EventBus passed in; this adapter itself changes no items.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import ticket.viewmodel.WatcherItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import ticketmodel.NameHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ui.tracking.ViewEventTracker;

public class TicketWatcherListAdapter extends BaseSelectableAdapter {

  /**
   * Bus that receives remove requests; each row holder reaches it through the inner class.
   */
  private EventBus listener;

  public TicketWatcherListAdapter(List<WatcherItemViewModel> items, EventBus listener) {
    super(items);
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((BaseSelectableViewHolder) holder, position);
  }

  public void bindItem(BaseSelectableViewHolder holder, int position) {
    ((TicketWatcherItemViewHolder) holder).bind((WatcherItemViewModel) this.items.get(position));
  }

  @Override
  public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_ticket_watcher_item_selection, parent, false);
    return new TicketWatcherItemViewHolder(view);
  }

  /**
   * Not static, so each holder can reach the adapter's listener and is handed the adapter itself
   * in the super call.
   */
  class TicketWatcherItemViewHolder extends BaseSelectableViewHolder {

    @BindView(R.id.uav_image)
    UserAvatarView uavImage;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.remove_from_watcher)
    ImageView removeFromWatcher;

    TicketWatcherItemViewHolder(View itemView) {
      super(itemView, TicketWatcherListAdapter.this);
      bindViews();
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);
    }

    private void onRemoveClicked(WatcherItemViewModel item, View v) {
      ViewEventTracker.onViewClick(v);
      listener.post(new NameHolder(item.getId()));
    }

    private void resetViews() {
      uavImage.loadSmallAvatar(null, "", null);
      ViewEventTracker.setTextValue(tvName, "");
    }

    void bind(WatcherItemViewModel item) {
      resetViews();

      String displayName = item.getDisplayName();
      uavImage.loadSmallAvatar(item.getAvatarUrl(), displayName, item.getId());
      ViewEventTracker.setTextValue(tvName, displayName);
      // Set on every bind so that a recycled row's icon removes the item it shows now, not the one
      // it held before.
      removeFromWatcher.setOnClickListener( v -> onRemoveClicked(item, v));
    }
  }
}
