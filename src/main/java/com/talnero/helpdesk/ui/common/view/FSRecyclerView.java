/*
 * A RecyclerView that trades places with a separate empty-state view whenever its adapter holds no
 * items. One observer forwards every insert, remove, move, change and full reset to
 * updateEmptyView, and the same observer is reused across adapters. updateEmptyView reads the item
 * count and flips the visibility of both views. setAdapter moves the observer from the old adapter
 * to the new one and refreshes at once.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FSRecyclerView extends RecyclerView {

    private View emptyView;


    /**
     * It is registered on at most one adapter at a time. Each callback re-reads the total count
     * instead of tracking deltas, so any notification is enough to correct the visibility.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            onAdapterChanged(FSRecyclerView.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            onAdapterChanged(FSRecyclerView.this);
        }

        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterChanged(FSRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            onAdapterChanged(FSRecyclerView.this);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            onAdapterChanged(FSRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            onAdapterChanged(FSRecyclerView.this);
        }
    };

    public FSRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops a replaced adapter's later notifications from toggling
        // visibility based on the wrong item count.
        if (getAdapter() != null)
            getAdapter().unregisterAdapterDataObserver(dataObserver);

        if (adapter != null)
            adapter.registerAdapterDataObserver(dataObserver);

        super.setAdapter(adapter);
        updateEmptyView();
    }

    private void updateEmptyView() {
        // With no empty view or no adapter, both visibilities are left as they are.
        if (emptyView == null || getAdapter() == null) return;

        // With 0 items the empty view shows and the list becomes GONE. With 3 items it is the
        // other way round.
        boolean isEmptyViewVisible = getAdapter().getItemCount() == 0;

        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * set the empty view
     * which will automatically be hidden/shown if adapter items count changes
     */
    public void setEmptyView(View view) {
        // This only stores the view. Visibility is applied on the next setAdapter or adapter
        // notification, so call this before setAdapter to get an immediate update.
        this.emptyView = view;
    }

    static void onAdapterChanged(FSRecyclerView recyclerView) {
        recyclerView.updateEmptyView();
    }
}
