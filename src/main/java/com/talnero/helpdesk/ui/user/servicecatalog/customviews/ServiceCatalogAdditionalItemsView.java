/*
 * Lays out one ServiceCatalogAdditionalItemView per add-on item in a vertical list and opens a
 * holder fragment to edit an item's fields. Rows are kept in itemViews, keyed by the incoming
 * map's keys, and their view models in itemViewModelsById, keyed by each model's getId(). When a
 * row reports a check or click, the outer listener is told first; then the holder fragment opens
 * over every row's model, starting at the chosen one. The fragment returns edited fields through
 * onItemsSubmitted, which routes them to the matching row. collectUserAddedItems reads back which
 * visible rows are checked.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.customviews;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogAdditionalItemsHolderFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

public class ServiceCatalogAdditionalItemsView extends LinearLayout
    implements ServiceCatalogAdditionalItemView.OnAdditionalItemCheckedListener, ServiceCatalogAdditionalItemsHolderFragment.ItemsHolderSubmitListener {

    /**
     * Lookups by display id (indexOfItem, triggerFirstUserItemClick, updateItemModel,
     * selectItemById) only find a row when its map key equals its model's display id.
     */
    private Map itemViews;
    /**
     * Holds the same model instances the rows hold, since each row returns the model it was built
     * with.
     */
    private Map<String, ServiceCatalogItemDetailViewModel> itemViewModelsById = new HashMap<>();
    private FragmentManager fragmentManager;
    private OnAdditionalItemsSelectionListener listener;

    public ServiceCatalogAdditionalItemsView(@NonNull Context context, FragmentManager fragmentManager,
                                             Map itemsViewModels, OnAdditionalItemsSelectionListener listener) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        initLayout();
        initItems(itemsViewModels);
    }

    private int indexOfItem(List items, String currentItemId) {
        // Falls back to 0 when no model matches, so the holder opens at the first item; for
        // example, ids a, b, c with "c" give 2, and "x" gives 0.
        int currentIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            ServiceCatalogItemDetailViewModel itemVM = (ServiceCatalogItemDetailViewModel) items.get(i);
            if (currentItemId.equals(itemVM.getDisplayId())) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex;
    }

    private void initLayout() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
    }

    private void setItemModelsFor(String itemId, Map itemFields) {
        // Ids with no row are ignored.
        if (itemViews.containsKey(itemId)) {
            ((ServiceCatalogAdditionalItemView) itemViews.get(itemId)).updateItemModels(itemFields);
        }
    }

    private void selectItemById(String itemId) {
        if (itemViews.containsKey(itemId)) {
            ServiceCatalogAdditionalItemView itemView =
                (ServiceCatalogAdditionalItemView) itemViews.get(itemId);
            if (itemView != null) {
                itemView.selectItem();
            }
        }
    }

    @NonNull
    private List<ServiceCatalogItemDetailViewModel> getAdditionalItemVMs() {
        List<ServiceCatalogItemDetailViewModel> itemViewModels = new ArrayList<>();
        // Order follows itemViews, which keeps insertion order, so the holder pages through items
        // in the same order as the rows on screen.
        for (ServiceCatalogAdditionalItemView itemView : (Collection<ServiceCatalogAdditionalItemView>) itemViews.values()) {
            itemViewModels.add(itemView.getItemViewModel());
        }
        return itemViewModels;
    }

    private void initItems(Map itemsViewModels) {
        // A LinkedHashMap keeps the incoming map's order for both layout and
        // collectUserAddedItems; entries with a null key or value are skipped.
        itemViews = new LinkedHashMap();
        for (Object o : itemsViewModels.entrySet()) {
            Map.Entry pairs = (Map.Entry) o;
            if (pairs.getKey() != null && pairs.getValue() != null) {
                String key = (String) pairs.getKey();
                ServiceCatalogAdditionalItemView item = new ServiceCatalogAdditionalItemView(getContext(),
                    (ServiceCatalogItemDetailViewModel) pairs.getValue(), this);
                itemViews.put(key, item);
                itemViewModelsById.put(((ServiceCatalogItemDetailViewModel) pairs.getValue()).getId(), item.getItemViewModel());
            }
        }

        for (ServiceCatalogAdditionalItemView item : (Collection<ServiceCatalogAdditionalItemView>) itemViews.values()) {
            addView(item);
        }
    }

    @Override
    public void onItemsSubmitted(String itemId, Map itemFields) {
        // The matching row stores the fields and ticks its box without running its checked
        // handler.
        setItemModelsFor(itemId, itemFields);
    }

    public interface OnAdditionalItemsSelectionListener {
        void onBeforeItemSelection();
    }

    @Override
    public void onAdditionalItemChecked(String itemId, boolean couldEditFields) {
        // listener is used without a null check, so it must be non-null once any row can report a
        // check or click.
        listener.onBeforeItemSelection();
        showItemFragment(itemId, couldEditFields);
    }

    public void addItems(Map itemsViewModels) {
        // New rows are gathered in a HashMap, so their on-screen order follows its iteration
        // rather than the input order, and they are appended after the existing rows.
        Map additionalItemViews = new HashMap();
        for (Object o : itemsViewModels.entrySet()) {
            Map.Entry pairs = (Map.Entry) o;
            if (pairs.getKey() != null && pairs.getValue() != null) {
                String key = (String) pairs.getKey();
                ServiceCatalogAdditionalItemView item = new ServiceCatalogAdditionalItemView(getContext(),
                    (ServiceCatalogItemDetailViewModel) pairs.getValue(), this);
                additionalItemViews.put(key, item);
                itemViewModelsById.put(((ServiceCatalogItemDetailViewModel) pairs.getValue()).getId(), item.getItemViewModel());
            }
        }

        for (ServiceCatalogAdditionalItemView item : (Collection<ServiceCatalogAdditionalItemView>) additionalItemViews.values()) {
            addView(item);
        }

        // Merged after addView, so itemViews also gains the new rows after the existing ones.
        itemViews.putAll(additionalItemViews);
    }

    public Map collectUserAddedItems() {
        // Insertion order is kept, so the first entry is the first checked visible row in
        // itemViews order, which triggerFirstUserItemClick depends on.
        Map resultMap = new LinkedHashMap();
        for (Object o : itemViews.entrySet()) {
            Map.Entry pairs = (Map.Entry) o;
            if (pairs.getKey() != null && pairs.getValue() != null) {
                ServiceCatalogAdditionalItemView itemViewsForId = (ServiceCatalogAdditionalItemView) pairs.getValue();
                // Both checks are needed: a hidden row is left out even when its box is checked.
                if (itemViewsForId.isItemChecked() && itemViewsForId.getItemViewModel().isVisible()) {
                    resultMap.put(pairs.getKey(), itemViewsForId.getItemViewModel());
                }
            }
        }
        return resultMap;
    }

    public Map<String, ServiceCatalogItemDetailViewModel> getAdditionalItemViewsAndIdMap() {
        // Returns the live internal map, so changes by the caller show up here.
        return itemViewModelsById;
    }

    @Nullable
    public Map<String, ServiceCatalogItemDetailViewModel> getUserAddedAdditionalItemModels() {
        // Delegates to collectUserAddedItems, which always returns a map, possibly empty.
        return collectUserAddedItems();
    }

    public void showItemFragment(String itemId, boolean isCompulsory) {

        List<ServiceCatalogItemDetailViewModel> itemViewModels = getAdditionalItemVMs();
        int currentIndex = indexOfItem(itemViewModels, itemId);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any earlier holder fragment with this tag is removed in the same transaction, so only
        // one is attached after the commit.
        Fragment itemHolderFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_ADDITIONAL_ITEM_HOLDER");
        if (itemHolderFragment != null) {
            transaction.remove(itemHolderFragment);
        }

        // Added by tag only, with no container view id; isCompulsory passes through the row's
        // couldEditFields flag.
        transaction.add(ServiceCatalogAdditionalItemsHolderFragment
            .newInstance(itemViewModels, currentIndex, isCompulsory, this), "FRAGMENT_TAG_ADDITIONAL_ITEM_HOLDER");
        // The commit is allowed even after state has been saved, at the cost that this transaction
        // can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void triggerFirstUserItemClick() {
        if (getUserAddedAdditionalItemModels() != null && !getUserAddedAdditionalItemModels().values().isEmpty()) {
            // Takes the first checked visible row in itemViews order, whether or not it is
            // mandatory; collectUserAddedItems runs again for each call here.
            ServiceCatalogItemDetailViewModel mandatoryItem = getUserAddedAdditionalItemModels().values().iterator().next();

            // onItemClicked notifies only when that row's model is enabled or mandatory.
            if (itemViews != null && itemViews.get(mandatoryItem.getDisplayId()) != null) {
                ((ServiceCatalogAdditionalItemView) itemViews.get(mandatoryItem.getDisplayId())).onItemClicked();
            }
        }
    }

    public void updateItemModel(String itemId, ServiceCatalogItemDetailViewModel itemDetailViewModel) {
        // The new model is stored under the given itemId, while the row is found by its display
        // id; when no row has that display id, the lookup yields null and the call throws
        // NullPointerException.
        itemViewModelsById.put(itemId, itemDetailViewModel);
        ((ServiceCatalogAdditionalItemView) itemViews.get(itemDetailViewModel.getDisplayId())).updateItemViewModel(itemDetailViewModel);
    }

    public void setErrorToAdditionalItem(@NonNull String itemDisplayId) {
        // Selecting the row notifies with true, which reaches onAdditionalItemChecked here and
        // opens the holder fragment at that item.
        selectItemById(itemDisplayId);
    }
}
