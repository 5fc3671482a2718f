/*
 * View contract for picking an asset from a paged list: add, clear, per-page loading and opening a
 * detail.
 */
package app.view2;

import java.util.List;

import asset.model.AssetListItemViewModel;
import app.presenter.AccountView;

public interface AssetSelectionView extends AccountView {
    void openAssetDetail(AssetListItemViewModel item);
    void addAssets(List items);
    void clearAssets();
    void showAllLoaded();
    void showPageLoading(int page);
    void hidePageLoading(int page);
}
