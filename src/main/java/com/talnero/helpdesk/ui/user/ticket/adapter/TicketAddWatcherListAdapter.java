/*
 * Lists users who can be added as ticket watchers and lets the user pick several. Selection is
 * keyed by user id rather than by row position. toggleWatcher() adds or removes the id and redraws
 * the row, and each holder's bind() checks the same set to choose the tick and the background
 * colour. Every item must be a UserItem, since bindItem() casts it.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.color.MaterialColors;

import ui.tracking.ViewEventTracker;
import app.args.UserItem;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TicketAddWatcherListAdapter extends BaseSelectableAdapter {

    private EventBus listener;

    /**
     * Ids of picked users. Each id is present at most once, so a user who appears in two rows
     * counts once.
     */
    private final HashSet selectedWatcherIds = new HashSet();

    public TicketAddWatcherListAdapter(List items, EventBus listener) {
        super(items);
        this.listener = listener;
    }

    public int getSelectedCount() {
        return selectedWatcherIds.size();
    }

    /**
     * Returns a new list, so changes to it do not touch the selection. Its order follows HashSet
     * iteration and is not guaranteed.
     */
    public List getSelectedWatchers() {
        return new ArrayList(selectedWatcherIds);
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.view_item_watcher_list, parent, false);
        return new TicketAddWatcherItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseSelectableViewHolder) holder, position);
    }

    public void bindItem(BaseSelectableViewHolder viewHolder, int position) {
        ((TicketAddWatcherItemViewHolder) viewHolder).bind((UserItem) items.get(position));
    }

    /**
     * Only the id decides the toggle; position is used just to redraw that row.
     */
    public void toggleWatcher(int position, UserItem userItem) {
        if (selectedWatcherIds.contains(userItem.getId())) {
            selectedWatcherIds.remove(userItem.getId());
        } else {
            selectedWatcherIds.add(userItem.getId());
        }
        notifyItemChanged(position);
    }

    @Override
    public void clearItems() {
        // Only the item list is cleared. selectedWatcherIds keeps its entries, so a user picked
        // earlier shows as selected again if they appear in the new list.
        super.clearItems();
    }

    class TicketAddWatcherItemViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.uav_image)
        UserAvatarView uavImage;
        @BindView(R.id.iv_selected)
        ImageView selectedTick;
        @BindView(R.id.add_watcher_root)
        LinearLayout addWatcherRoot;

        TicketAddWatcherItemViewHolder(View view) {
            super(view, TicketAddWatcherListAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets every view before binding so a recycled row keeps nothing from the previous user.
         */
        private void resetViews() {
            selectedTick.setVisibility(View.GONE);
            uavImage.loadSmallAvatar(null, "", null);
            ViewEventTracker.setTextValue(tvName, "");
            addWatcherRoot.setBackgroundColor(Color.WHITE);
        }

        void bind(UserItem userItem) {

            resetViews();

            // Selected rows take the theme's highlight colour and unselected rows the primary
            // background colour, replacing the white set in resetViews().
            if (selectedWatcherIds.contains(userItem.getId())) {
                itemView.setSelected(true);
                selectedTick.setVisibility(View.VISIBLE);
                addWatcherRoot.setBackgroundColor(MaterialColors.getColor(itemView, R.attr.colorBackgroundHighlight));
            } else {
                itemView.setSelected(false);
                selectedTick.setVisibility(View.GONE);
                addWatcherRoot.setBackgroundColor(MaterialColors.getColor(itemView, R.attr.colorBackgroundPrimary));
            }

            String displayName = userItem.getDisplayName();

            uavImage.loadSmallAvatar(userItem.getAvatarUrl(), displayName, userItem.getId());
            ViewEventTracker.setTextValue(tvName, displayName);
        }
    }
}
