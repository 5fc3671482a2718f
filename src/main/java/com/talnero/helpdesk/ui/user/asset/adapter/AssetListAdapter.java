/*
 * Supplies asset rows to a selectable list that can load more items. The base
 * FSBaseWithLoadMoreAdapter owns the items list and calls createItemViewHolder and
 * bindItemViewHolder. This class inflates the asset row layout and passes each AssetItemViewHolder
 * the context, the adapter itself and the field customization given at construction.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import asset.model.AssetListItemViewModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.template.TemplateRenderer;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import java.util.List;

public class AssetListAdapter extends FSBaseWithLoadMoreAdapter {

    private Context context;
    private GenericListItemFieldCustomizationSetting fieldCustomization;

    public AssetListAdapter(Context context, List list, GenericListItemFieldCustomizationSetting fieldCustomization) {
        super(list);
        this.context = context;
        this.fieldCustomization = fieldCustomization;
    }

    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder baseViewHolder, int position) {
        AssetItemViewHolder assetItemViewHolder = (AssetItemViewHolder) baseViewHolder;
        // Both casts assume every entry in items is an AssetListItemViewModel and every holder
        // came from createItemViewHolder. Any other type fails with ClassCastException.
        assetItemViewHolder.bindAsset((AssetListItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View assetListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_list_item, parent, false);
        return new AssetItemViewHolder(context, assetListItem, this, fieldCustomization);
    }

    @Override
    public String getLoadedResultsText(int resultSize) {
        // Picks the plural form for resultSize, fills it with that same count and passes the text
        // through TemplateRenderer, so a count of 1 and a count of 5 can get different wording.
        return TemplateRenderer.INSTANCE
                .render(context.getResources()
                        .getQuantityString(R.plurals.templateWithPlurals_assets_loaded_results,
                                resultSize,
                                resultSize));
    }
}
