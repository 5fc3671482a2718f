package asset.contract;

import java.util.List;

import app.presenter.Presenter;
import asset.model.AssetListItemViewModel;

/**
 * Finding assets by a scanned or typed value and attaching the chosen ones to a ticket or change.
 */
public interface AssociateAssetPresenter extends Presenter {

    void onItemSelected(int page, AssetListItemViewModel assetListItemViewModel);

    void onAssetSaved(Boolean saved);

    void loadNextPage();

    void showAssets(List assetListItemViewModels);

    void attachSelectedAssets();

    void searchAsset(String searchValue, boolean isBarcode);

    void onAssetClicked(AssetListItemViewModel asset, boolean scanItems);
}
