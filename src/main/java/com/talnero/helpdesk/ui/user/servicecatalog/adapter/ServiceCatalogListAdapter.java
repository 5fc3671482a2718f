/*
 * Shows service catalog entries as rows of a list that extends a load-more base adapter. The base
 * calls createItemViewHolder to inflate a row, bindItemViewHolder to fill it from the element at
 * that position, and getLoadedResultsText to build the count caption. Each row holder binds its
 * views through ButterKnife as soon as it is created, so bindItem can write name, description and
 * icon straight into them.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class ServiceCatalogListAdapter extends FSBaseWithLoadMoreAdapter {

    private Context context;

    public ServiceCatalogListAdapter(Context context, List items) {
        super(items);
        this.context = context;
    }

    @Override public void bindItemViewHolder(BaseSelectableViewHolder holder, int position) {
        // The cast expects every element of items to be a ServiceCatalogListItemViewModel; any
        // other element type throws ClassCastException here.
        ServiceCatalogListItemViewModel item = (ServiceCatalogListItemViewModel) items.get(position);
        ((ServiceCatalogItemViewHolder) holder).bindItem(item);
    }

    @Override public BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ServiceCatalogItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_catalog_list, parent, false));
    }

    @Override public String getLoadedResultsText(int numResults) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 and 5 can pick different strings, each with its own number filled in.
        return context.getResources().getQuantityString(R.plurals.report_list_adapter_items_text, numResults, numResults);
    }

    class ServiceCatalogItemViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.niv_icon) FDNetworkImageView nivIcon;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_category_name) TextView tvCategoryName;

        ServiceCatalogItemViewHolder(View itemView) {
            super(itemView, ServiceCatalogListAdapter.this);
            // Binding runs in the constructor, before the holder is ever bound to data, so the
            // three view fields are set before bindItem reads them.
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        void bindItem(ServiceCatalogListItemViewModel item) {
            ViewEventTracker.setTextValue(tvName, item.getName());
            // The category view is filled from the item's description, not from a category name.
            ViewEventTracker.setTextValue(tvCategoryName, item.getDescription());
            // The same default icon resource is given for both drawable arguments, and the last
            // argument is null.
            nivIcon.showImage(item.getIconUrl(), R.drawable.ic_service_catalog_default_icon_dark,
                R.drawable.ic_service_catalog_default_icon_dark, null);
        }
    }
}
