package asset.contract;

import account.Option;
import app.presenter.Presenter;
import asset.model.AssetListItemViewModel;

/**
 * The asset list under the selected CI type, paged, with barcode search and adding an asset.
 */
public interface AssetPresenter extends Presenter {

    void getCITypes();

    void selectDefaultCIType();

    void selectCIType(Option ciType);

    void restoreList();

    void resetPaging();

    void loadNextPage();

    void openAsset(AssetListItemViewModel assetListItem);

    void searchByBarcode(String barcode);

    void onAddAssetClicked();

    void onAddAssetFlow();

    void onAssetCreated(String assetId);

    void onFetchComplete(boolean refresh, String error);
}
