package app.customer.view2;

import java.util.List;

import app.presenter.AccountView;

/**
 * showResults and showItems take untyped lists, so element types are not checked.
 */
public interface SearchResultsView extends AccountView {
    void showResults(List<?> mSearchResult);
    void showPageNumber(int lastPageNumber);
    void showEmpty();
    void showEditDialog(String title, boolean e, String hint);
    void showError(String s);
    void showLoading();
    void hideLoading();

    void showContent();
    void showToast(String msg);

    void showItems(List customerItems);

    void showCount(int page);
}
