/*
 * View contract showing a page of assets with its number, total and page count.
 */
package app.view2;

import java.util.List;

import app.presenter.AccountView;

public interface AssetPagingView extends AccountView {
    void showAssets(List assets);
    void showPageNumber(int pageNumber);
    void showTotal(int total);
    void showPageCount(int pageCount);
}
