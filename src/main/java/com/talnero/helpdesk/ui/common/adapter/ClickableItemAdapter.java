/*
 * Lists AssetListItemViewModel entries as rows with a title, a subtitle and an action button, on
 * top of the selectable base adapter. Row clicks and long clicks still go through the base
 * adapter. A tap on the button sends the bound model to the OnAssetClickListener given to the
 * constructor.
 */
package com.talnero.helpdesk.ui.common.adapter;

import app.ui.binding.TextButtonBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asset.model.AssetListItemViewModel;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class ClickableItemAdapter extends BaseSelectableAdapter {
    public interface OnAssetClickListener {
        void onItemClick(AssetListItemViewModel assetListItemViewModel);
    }

    class ClickableItemViewHolder extends BaseSelectableViewHolder {
        TextButtonBinding binding;

        ClickableItemViewHolder(TextButtonBinding binding) {
            super(binding.getRoot(), ClickableItemAdapter.this);
            this.binding = binding;
        }

        void bind(AssetListItemViewModel assetListItemViewModel) {
            // A new button listener is set on every bind, so a recycled holder reports the item it
            // now shows, not the one it was first bound to. The adapter's listener is read at tap
            // time.
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewEventTracker.onViewClick(view);
                    getListener(ClickableItemAdapter.this)
                            .onItemClick(assetListItemViewModel);
                }
            });
            // The title shows the asset name and the subtitle shows the value of getCiTypeName.
            ViewEventTracker.setTextValue(binding.titleView, assetListItemViewModel.getName());

            ViewEventTracker.setTextValue(binding.subtitleView, assetListItemViewModel.getCiTypeName());
        }
    }

    private OnAssetClickListener listener;

    public ClickableItemAdapter(List items,
            OnAssetClickListener listener) {
        super(items);
        this.listener = listener;
    }

    static OnAssetClickListener getListener(ClickableItemAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((BaseSelectableViewHolder) holder, position);
    }

    public void onBindItem(BaseSelectableViewHolder holder, int position) {
        ClickableItemViewHolder clickableItemViewHolder = (ClickableItemViewHolder) holder;
        // All items must be AssetListItemViewModel instances, or this cast fails.
        clickableItemViewHolder.bind((AssetListItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextButtonBinding binding = TextButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ClickableItemViewHolder(binding);
    }
}
