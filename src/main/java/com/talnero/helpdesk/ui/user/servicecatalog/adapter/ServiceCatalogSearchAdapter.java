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

/**
 * Shows service catalog search results as rows of a load-more list, using the same row layout and
 * item type as the catalog list adapter. The base adapter drives it through createItemViewHolder,
 * bindItemViewHolder and getLoadedResultsText. Unlike the list adapter, each row also reads the
 * base adapter's selection state while binding: it takes an action-mode background in selection
 * mode and is marked selected when its position is checked.
 */
public class ServiceCatalogSearchAdapter extends FSBaseWithLoadMoreAdapter {

    private Context context;

    public ServiceCatalogSearchAdapter(Context context, List items) {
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
        // argument.
        return context.getResources().getQuantityString(R.plurals.report_list_adapter_items_text, numResults, numResults);
    }

    class ServiceCatalogItemViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.niv_icon) FDNetworkImageView ivScIcon;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_category_name) TextView tvCategoryDesc;

        /**
         * Private, yet still reachable from the outer adapter's createItemViewHolder, because it
         * is a nested class.
         */
        private ServiceCatalogItemViewHolder(View itemView) {
            super(itemView, ServiceCatalogSearchAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        void bindItem(ServiceCatalogListItemViewModel item) {
            ViewEventTracker.setTextValue(tvName, item.getName());
            // The description view is filled from the item's description text.
            ViewEventTracker.setTextValue(tvCategoryDesc, item.getDescription());
            ivScIcon.showImage(item.getIconUrl(), R.drawable.ic_service_catalog_default_icon_dark,
                R.drawable.ic_service_catalog_default_icon_dark, null);

            // Selection mode is read from the outer adapter at bind time; the background is only
            // set while that mode is on.
            if (ServiceCatalogSearchAdapter.this.isSelectionMode()) {
                itemView.setBackgroundResource(R.drawable.bg_while_action_mode);
            }

            // The checked state is looked up by the holder's current adapter position, not the
            // position argument of bindItemViewHolder; only a true result changes the view.
            if (ServiceCatalogSearchAdapter.this.isItemChecked(getAdapterPosition())) {
                itemView.setSelected(true);
            }
        }
    }
}
