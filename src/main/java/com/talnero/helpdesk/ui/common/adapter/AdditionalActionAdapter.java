/*
 * Shows a list of AdditionalAction items as selectable rows, each inflated from an
 * ImageTextItemBinding layout. The base class of each holder sends row clicks and long clicks to
 * the base adapter's selection handling. onBindViewHolder hands off to onBindItem, which casts the
 * stored item and fills the two text views.
 */
package com.talnero.helpdesk.ui.common.adapter;

import app.ui.binding.ImageTextItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import talnero.libraries.common.business.data.model.AdditionalAction;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class AdditionalActionAdapter extends BaseSelectableAdapter {
    class AdditionalActionViewHolder extends BaseSelectableViewHolder {
        private ImageTextItemBinding binding;

        private AdditionalActionViewHolder(ImageTextItemBinding binding) {
            super(binding.getRoot(), AdditionalActionAdapter.this);
            this.binding = binding;
        }

        private void resetSubtitle() {
            ViewEventTracker.setTextValue(binding.subtitleView, "");
        }

        /**
         * Puts the action name in the subtitle view and the description in the title view. Both
         * are set on every bind, so a recycled holder keeps no text from its previous item.
         */
        public void bind(AdditionalAction action) {
            resetSubtitle();
            ViewEventTracker.setTextValue(binding.subtitleView, action.getActionName());
            ViewEventTracker.setTextValue(binding.titleView, action.getActionDescription());
        }
    }

    public AdditionalActionAdapter(List additionalActions) {
        super(additionalActions);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((BaseSelectableViewHolder) holder, position);
    }

    public void onBindItem(BaseSelectableViewHolder holder, int position) {
        AdditionalActionViewHolder actionViewHolder = (AdditionalActionViewHolder) holder;
        // The cast assumes every entry in items is an AdditionalAction; any other type throws
        // ClassCastException here.
        actionViewHolder.bind((AdditionalAction) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdditionalActionViewHolder(binding);
    }
}
