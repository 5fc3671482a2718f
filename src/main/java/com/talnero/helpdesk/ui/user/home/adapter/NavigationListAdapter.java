/*
 * Shows navigation menu entries in a ListView, inflating and binding a row for each
 * NavigationListItem and reusing recycled rows through a tag-stored ViewHolder. Two settable
 * pieces of state change how rows look: the selected action marks one row as selected, and the
 * highlighted actions add an end drawable to matching rows. The setters only store values, so the
 * caller must call notifyDataSetChanged for visible rows to update.
 */
package com.talnero.helpdesk.ui.user.home.adapter;

import com.talnero.helpdesk.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.domain.user.model.NavigationAction;

import java.util.List;

import ticket.viewmodel.NavigationListItem;

import ui.tracking.ViewEventTracker;

public class NavigationListAdapter extends ArrayAdapter<NavigationListItem> {
    /**
     * Action whose row is shown as selected; null selects no row.
     */
    private NavigationAction.Action selectedAction;
    /**
     * Actions whose rows get the extra end drawable; null highlights nothing.
     */
    private List<NavigationAction.Action> highlightedActions;

    public NavigationListAdapter(Context context, List<NavigationListItem> objects) {
        // Passes -1 as the layout resource because getView inflates its own layout and never uses
        // the ArrayAdapter default row.
        super(context, -1, objects);
    }

    public void setSelectedAction(NavigationAction.Action selectedAction) {
        this.selectedAction = selectedAction;
    }

    public void setHighlightedActions(List<NavigationAction.Action> highlightedActions) {
        this.highlightedActions = highlightedActions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once, and its holder is stored as the tag, so recycled
        // rows skip the view lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(2131493137, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NavigationListItem item = getItem(position);

        holder.image.setImageResource(item.getImage());
        // Enum constants are compared by identity; for example, selectedAction ANNOUNCEMENTS marks
        // only the row whose item action is ANNOUNCEMENTS.
        if (item.getAction() == selectedAction) {
            holder.title.setSelected(true);
            holder.image.setSelected(true);
        } else {
            holder.title.setSelected(false);
            holder.image.setSelected(false);
        }
        ViewEventTracker.setTextValue(holder.title, item.getTitle());
        if (item.isShowDivider()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        // Both branches set the drawables, so a recycled row that was highlighted before loses the
        // drawable when its new item is not in the list.
        if (highlightedActions != null && highlightedActions.contains(item.getAction())) {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230976, 0);
        } else {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.divider)
        View divider;
    }
}
