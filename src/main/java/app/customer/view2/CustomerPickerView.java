package app.customer.view2;

import java.util.List;

import app.presenter.AccountView;

/**
 * addItems takes a raw List, so the element type is not checked.
 */
public interface CustomerPickerView extends AccountView {
    void addItems(List items);

    void hidePageLoading(int page);

    void clearItems();

    void showAllLoaded();

    void openItem(String itemDisplayId, boolean isHybridFlow, String itemId);

    void showPageLoading(int page);
}
