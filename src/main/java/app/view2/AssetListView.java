/*
 * View contract for an asset list with paging, total count, title, search hint and filter toggles.
 */
package app.view2;

import java.util.List;

import app.presenter.AccountView;

public interface AssetListView extends AccountView {
    void showItems(List assets);
    void showEmptyList();
    void showListLoading();
    void showTotalCount(int count);
    void showPage(int page);
    void appendItems(List nextData);
    void showTitle(String nextData);
    void showSearchHint(String nextData);
    void setFilter(String id, boolean checked);
}
