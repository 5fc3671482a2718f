package presentation.contract;

import app.presenter.AccountView;

import java.util.List;

public interface ChangeSearchView extends AccountView {
    void showItems(List changeRequests);

    /**
     * Both flags arrive as strings, not booleans.
     */
    void showPair(String hasNextPage, String scrollToUp);

    void showLoading();

    void hideLoading();

    void showPageSize(int pageSize);

    void showPage(int pageSize);
}
