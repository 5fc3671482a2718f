/*
 * Shows each UserItem from the inherited list as a row with only its display name. getView
 * inflates a FiveTextBinding only for a new row and keeps it in a ViewHolder tag for reuse. bind
 * clears the first label, then fills it.
 */
package app.adapter2;

import app.ui.binding.FiveTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.args.UserItem;

import ui.tracking.ViewEventTracker;

import org.greenrobot.eventbus.EventBus;

public class SuggestionAdapter extends SearchAdapter {

    public SuggestionAdapter(Context context, EventBus eventBus, String searchKey, ArrayList items) {
        super(context, eventBus, searchKey, items);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            final FiveTextBinding binding = FiveTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every item must be a UserItem or null, or this cast throws ClassCastException.
        holder.bind((UserItem) getItem(position));

        return convertView;
    }

  static class ViewHolder {
        FiveTextBinding binding;

        private ViewHolder(FiveTextBinding binding) {
            this.binding = binding;
        }

        private void resetViews() {
            // Only firstText is written. The other four labels of the binding are never touched
            // here.
            ViewEventTracker.setTextValue(binding.firstText,"");
        }

    void bind(final UserItem item) {
            // Clearing first keeps a recycled row from showing the previous name when the item is
            // null.
            resetViews();
            if (item == null) return;
            ViewEventTracker.setTextValue(binding.firstText,item.getDisplayName());

        }
    }
}
