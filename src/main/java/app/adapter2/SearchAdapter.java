/*
 * Base list adapter that holds a shared item list and turns filter queries into EventBus events.
 * Subclasses supply getView. addItems and clearItems change the list and refresh the view, while
 * getFilter only posts the typed text with searchKey and never edits the list.
 */
package app.adapter2;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import app.args.UserItem;
import app.common.pair.StringPair;

import org.greenrobot.eventbus.EventBus;

public abstract class SearchAdapter extends BaseAdapter implements Filterable {

  private Context context;
  private EventBus eventBus;
  private String searchKey;
  private List items;

    public SearchAdapter(Context context, EventBus eventBus, String searchKey, ArrayList items) {
        this.context = context;
        this.eventBus = eventBus;
        this.searchKey = searchKey;
        // The caller's list object itself is stored, so changes made through it outside this class
        // show here without notifyDataSetChanged.
        this.items = items;
    }

    public void addItems(final List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
  }

  public void clearItems() {
    this.items.clear();
    notifyDataSetChanged();
  }

  public List getItems() {
    return items;
  }

  @Override public int getCount() {
    return items.size();
  }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread, so the post happens off the main
        // thread. Returning null with an empty publishResults leaves the list as it was, and a
        // null constraint posts nothing.
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object result) {
                if (result instanceof UserItem) {
                    return ((UserItem) result).getDisplayName();
                } else {
                    return super.convertResultToString(result);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The query is handed on with its search key; no results are produced here
                if (constraint != null) {
                    eventBus.post(new StringPair(searchKey, constraint.toString()));
                }
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }

    @Override public Object getItem(final int position) {
        return items.get(position);
    }

    /**
     * The id is just the position, so it does not follow an item once the list is cleared and
     * refilled.
     */
    @Override public long getItemId(final int position) {
        return position;
    }
}
