/*
 * Callbacks for paged change search results: add or clear items, per-page loading, the all-loaded
 * state and opening a change's detail.
 */
package presentation.contract;

import app.presenter.AccountView;

import java.util.List;

public interface ChangeSearchView extends AccountView {
    void addItems(List changeRequests);

    /**
     * Both ids arrive as strings.
     */
    void openChangeDetail(String displayId, String humanDisplayId);

    void showAllLoaded();

    void clearItems();

    void hidePageLoading(int page);

    void showPageLoading(int page);
}
