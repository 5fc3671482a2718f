/*
 * Base for RecyclerView adapters that keep a mutable item list and can offer a modal multi-select
 * mode run by an ActionMode. Row holders pass clicks and long clicks through static dispatch
 * methods into handleClick and handleLongClick. In choice mode 1, a long press starts the action
 * mode through ActionModeCallbackWrapper and checks the pressed row, and later taps toggle rows.
 * The wrapper ends the mode when nothing is left checked and resets the selection on destroy.
 * setMultiChoiceModeListener must be called first, or startSelectionMode throws.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.scroll.OnItemClickListener;

import java.util.Collection;
import java.util.List;

import ui.tracking.ViewEventTracker;

public abstract class BaseSelectableAdapter extends RecyclerView.Adapter {
    /**
     * Given to the ActionMode in place of the client callback so the adapter can react to the mode
     * ending and to the checked count. Each callback method calls the stored callback first, so
     * setCallback must have run.
     */
    public class ActionModeCallbackWrapper implements MultiChoiceModeListener {
        private MultiChoiceModeListener callback;

        ActionModeCallbackWrapper() {
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return callback.onActionItemClicked(mode, item);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return callback.onCreateActionMode(mode, menu);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            callback.onDestroyActionMode(mode);

            // Runs after the client callback has seen the mode end. Nulling actionMode ends
            // isSelectionMode, so taps go back to the click listener, and clearSelection redraws
            // every row unchecked.
            setActionMode(BaseSelectableAdapter.this, null);
            clearSelection();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return callback.onPrepareActionMode(mode, menu);
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, boolean checked) {
            callback.onItemCheckedStateChanged(mode, position, checked);

            // Unchecking the last row closes the mode, which then runs onDestroyActionMode and
            // clears the selection.
            if (getCheckedCount() == 0) {
                mode.finish();
            }
        }

        public boolean hasCallback() {
            return callback != null;
        }

        public void setCallback(MultiChoiceModeListener callback) {
            this.callback = callback;
        }
    }

    public static abstract class BaseSelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        protected BaseSelectableAdapter adapter;

        public BaseSelectableViewHolder(View itemView, BaseSelectableAdapter adapter) {
            super(itemView);

            this.adapter = adapter;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ViewEventTracker.onViewClick(v);

            // getAdapterPosition is negative when the holder has no current position, for example
            // while it is being removed, so such clicks are dropped.
            if (getAdapterPosition() >= 0) {
                BaseSelectableAdapter.dispatchItemClick(adapter, (RecyclerView) itemView.getParent(), itemView, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getAdapterPosition() >= 0) {
                return BaseSelectableAdapter.dispatchItemLongClick(adapter, (RecyclerView) itemView.getParent(), itemView, getAdapterPosition());
            }

            return false;
        }
    }

    public interface MultiChoiceModeListener extends ActionMode.Callback {

        void onItemCheckedStateChanged(ActionMode mode, int position, boolean checked);
    }

    private ActionMode actionMode;

    /**
     * Number of true entries in checkedItems, kept in step by handleClick and setItemChecked; the
     * wrapper reads it to end the mode at zero.
     */
    private int checkedCount;

    /**
     * Created lazily by setChoiceMode(1). Entries are set to false rather than removed, so callers
     * of getCheckedItems must check each value, not just the keys.
     */
    private SparseBooleanArray checkedItems;

    /**
     * 0 by default; only 1 enables long-press selection and the checked queries.
     */
    private int choiceMode;

    protected List items;

    private OnItemClickListener clickListener;

    private ActionModeCallbackWrapper multiChoiceListener;

    public BaseSelectableAdapter(List items) {
        this.items = items;

        choiceMode = 0;
    }

    static void setActionMode(BaseSelectableAdapter adapter, ActionMode actionMode) {
        adapter.actionMode = actionMode;
    }

    static void dispatchItemClick(BaseSelectableAdapter adapter, RecyclerView parent, View view, int position) {
        adapter.handleClick(parent, view, position);
    }

    static boolean dispatchItemLongClick(BaseSelectableAdapter adapter, RecyclerView parent, View view, int position) {
        return adapter.handleLongClick(parent, view, position);
    }

    private void handleClick(RecyclerView parent, View view, int position) {
        if (isSelectionMode()) {
            // Toggle example: position 2 unchecked becomes true and checkedCount goes from 0 to 1;
            // tapping it again stores false and brings the count back to 0.
            boolean itemChecked = checkedItems.get(position, false);
            checkedItems.put(position, !itemChecked);

            if (!itemChecked) {
                checkedCount++;
            } else {
                checkedCount--;
            }

            multiChoiceListener.onItemCheckedStateChanged(actionMode, position, !itemChecked);
            notifyItemChanged(position);
        } else if (clickListener != null) {
            clickListener.onItemClick(parent, view, position);
        }
    }

    private boolean handleLongClick(RecyclerView parent, View view, int position) {
        if (choiceMode == 1) {
            if (actionMode == null) {
                startSelectionMode(parent);

                setItemChecked(position, true);
            }

            return true;
        }

        return false;
    }

    private void startSelectionMode(RecyclerView parent) {
        if (multiChoiceListener == null || !multiChoiceListener.hasCallback()) {
            throw new IllegalStateException(
                    "FsBaseAdapter: attempted to start selection mode " +
                    "for CHOICE_MODE_MULTIPLE_MODAL but no choice mode callback " +
                    "was supplied. Call setMultiChoiceModeListener to set a callback.");
        }

        // The wrapper, not the client callback, is handed to the ActionMode so the adapter sees
        // its lifecycle events.
        actionMode = parent.startActionMode(multiChoiceListener);
    }

    public void addItem(Object item) {
        items.add(item);

        notifyItemInserted(items.size() - 1);
    }

    public void addItems(Collection items) {
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();

        clearSelection();

        // Finishing the mode also runs the wrapper's onDestroyActionMode, which nulls actionMode
        // and clears the selection again.
        if (actionMode != null) {
            actionMode.finish();
        }

        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearSelection() {
        if (checkedItems != null) {
            checkedItems.clear();
        }

        checkedCount = 0;

        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public SparseBooleanArray getCheckedItems() {
        SparseBooleanArray checkedItems = null;

        // Outside choice mode 1 this returns null even if an array is left over from earlier. In
        // mode 1 it returns the live array, not a copy.
        if (choiceMode == 1) {
            checkedItems = this.checkedItems;
        }

        return checkedItems;
    }

    public void insertItem(Object item, int atPosition) {
        items.add(atPosition, item);

        notifyItemInserted(atPosition);
    }

    public boolean isSelectionMode() {
        return (choiceMode == 1) && (actionMode != null);
    }

    public boolean isItemChecked(int position) {
        boolean isChecked = false;

        if ((choiceMode == 1) && (checkedItems != null)) {
            isChecked = checkedItems.get(position);
        }

        return isChecked;
    }

    public void removeItemAt(int atPosition) {
        items.remove(atPosition);

        notifyItemRemoved(atPosition);
    }

    public void removeItem(Object item) {
        // indexOf and remove(Object) both match the first element that is equal by equals, so the
        // removed item and the announced position agree.
        int position = items.indexOf(item);

        /* Remove only if item is present */
        if (position != -1) {
            items.remove(item);

            notifyItemRemoved(position);
        }
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;

        // The field is nulled here as well as in the wrapper's destroy handler, so the new mode
        // starts without a running action mode.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }

        if (choiceMode == 1) {
            if (checkedItems == null) {
                checkedItems = new SparseBooleanArray(0);
            }

            clearSelection();
        }
    }

    public void setItemChecked(int position, boolean checked) {
        // Does nothing unless the action mode is running. The count changes only on a real change,
        // but the listener is told and the row is rebound even when the value is the same.
        if (choiceMode == 1 && actionMode != null) {
            boolean oldValue = checkedItems.get(position);
            checkedItems.put(position, checked);

            if (oldValue != checked) {
                if (checked) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }

            multiChoiceListener.onItemCheckedStateChanged(actionMode, position, checked);
            notifyItemChanged(position);
        }
    }

    public void setMultiChoiceModeListener(MultiChoiceModeListener listener) {
        if (multiChoiceListener == null) {
            multiChoiceListener = new ActionModeCallbackWrapper();
        }

        multiChoiceListener.setCallback(listener);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
