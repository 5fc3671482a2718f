/*
 * Keeps two lists of AncestryViewModel items: the full list given to setItems and a filtered list
 * that getCount, getItem and getView read. The Filter matches item names against the typed text,
 * ignoring case, and swaps the filtered list in publishResults. getView shows each item's name
 * and, when the item has an ancestry string, a path of ancestor names. Those names are looked up
 * by id in an index built from the full list. setItems must run before any other call, which the
 * constructor does, because it creates the filtered list and the index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.talnero.helpdesk.R;

import app.viewmodel.AncestryViewModel;

import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchableItemAdapter extends ArrayAdapter<AncestryViewModel> {
    /**
     * Unfiltered source list, held as the same reference the caller passed, so the filter always
     * searches every item.
     */
    private List<AncestryViewModel> allItems;
    /**
     * Current visible subset; position arguments in getItem and getView index into this list, not
     * allItems.
     */
    private List<AncestryViewModel> filteredItems;
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Fills a new list, so the list read by getCount, getItem and getView is only
            // replaced in publishResults.
            List<AncestryViewModel> matches = new ArrayList<>();
            for (AncestryViewModel item : allItems) {
                // Case-insensitive substring match. Items with a null name never match, and an
                // empty constraint matches every named item. For example, "net" matches "Network
                // Printers".
                if (item.getName() != null && item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    matches.add(item);
                }
            }
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                // Swapping the reference and then notifying makes the list refresh with the new
                // count and rows in a single pass.
                filteredItems = (List<AncestryViewModel>) results.values;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    };

    /**
     * Maps each item id to its item across allItems rather than the filtered list, so ancestor
     * names still resolve when the ancestors themselves are filtered out.
     */
    private Map<String, AncestryViewModel> itemsByKey;

    public SearchableItemAdapter(Context context, List<AncestryViewModel> items) {
        super(context, R.layout.item_searchable_item);
        setItems(items);
    }

    /**
     * If two items share an id, the later one in allItems replaces the earlier in the index.
     */
    private void buildKeyIndex() {
        itemsByKey = new HashMap<>();
        for (AncestryViewModel item : allItems) {
            itemsByKey.put(item.getId(), item);
        }
    }

    @Override
    public AncestryViewModel getItem(int position) {
        return filteredItems.get(position);
    }

    /**
     * Resets any active filter by showing every item again. filteredItems is a copy, so later
     * filtering never changes the caller's list.
     */
    public void setItems(List<AncestryViewModel> items) {
        this.allItems = items;
        this.filteredItems = new ArrayList<>(items);
        buildKeyIndex();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so the same item gets a different id whenever the filter
        // changes.
        return position;
    }

    private static class ViewHolder {
        private TextView titleView;
        private TextView pathView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_searchable_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_item_title);
            viewHolder.pathView = (TextView) convertView.findViewById(R.id.text_item_ancestry);
            // Storing the holder in the view's tag lets recycled rows skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AncestryViewModel model = filteredItems.get(position);
        ViewEventTracker.setTextValue(viewHolder.titleView, model.getName());
        // An ancestry that is null, empty or the literal text "null" hides the path row entirely.
        if (model.getAncestry() != null && !model.getAncestry().isEmpty() && !model.getAncestry().equals("null")) {
            // Join the names of the known ancestors with "/"
            String[] ancestorKeys = model.getAncestry().split("/");
            StringBuilder ancestryBuilder = new StringBuilder();
            boolean isNotFirst = false;
            for (String item : ancestorKeys) {
                // Ids missing from the index are skipped, and a separator is added only between
                // found names. For example, ancestry "a/b/c" with b unknown shows "NameA/NameC".
                if (itemsByKey.containsKey(item)) {
                    if (isNotFirst) {
                        ancestryBuilder.append("/");
                    } else {
                        isNotFirst = true;
                    }
                    ancestryBuilder.append(itemsByKey.get(item).getName());
                }
            }
            viewHolder.pathView.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(viewHolder.pathView, ancestryBuilder.toString());
        } else {
            viewHolder.pathView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
