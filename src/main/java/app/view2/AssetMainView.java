/*
 * View contract for the asset home screen. It covers a paged, appendable asset list, CI-type
 * display, an editor, barcode scanning, and navigation to asset details, asset lists and asset
 * creation.
 */
package app.view2;

import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;

import java.util.List;

import asset.model.AssetListItemViewModel;
import app.presenter.AccountView;

public interface AssetMainView extends AccountView {
    void showMainLoading();
    void hideMainLoading();
    void hidePageLoading(int page);

    void openAssetDetail(AssetListItemViewModel asset);
    void openAssetList(List fields, String tab);
    void openBarcodeScanner();
    /**
     * Both isScanPresenter flags are boxed Booleans, so callers may pass null and implementations
     * must check before unboxing.
     */
    void openCreateAsset(AssetMainPropertiesResponse properties, Boolean isScanPresenter);
    /**
     * Both page-loading methods take a page number, so the indicator is toggled per page.
     */
    void showPageLoading(int page);
    void openScannedAsset(AssetListItemViewModel asset, Boolean isScanPresenter);
    void showCiTypes(List ciTypes);

    void showEditor();
    void closeEditor();

    void addAssets(List items);
    void clearAssets();
    void showAllLoaded();

    void showCoachMark();
    void showError(String message);

    void showCiTypeName(String ciTypeName);
}
