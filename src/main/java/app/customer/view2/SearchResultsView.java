package app.customer.view2;

import java.util.List;

import app.presenter.AccountView;

/**
 * addItems and showCategories take untyped lists, so element types are not checked.
 */
public interface SearchResultsView extends AccountView {
    void addItems(List<?> items);
    void hidePageLoading(int page);
    void clearItems();
    void openItem(String itemDisplayId, boolean isHybridFlow, String itemId);
    void showError(String s);
    void showLoading();
    void hideLoading();

    void showAllLoaded();
    void showCategoryName(String categoryName);

    void showCategories(List categories);

    void showPageLoading(int page);
}
