package app.view2;

import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;

import java.util.List;

import asset.model.AssetListItemViewModel;
import app.presenter.AccountView;

public interface AssetMainView extends AccountView {
    void showMainLoading();
    void hideMainLoading();
    void showTabIndex(int index);

    void showSelectedAsset(AssetListItemViewModel asset);
    void showAssetFields(List fields, String tab);
    void showAssetEmpty();
    /**
     * isEditing and isLoading are boxed Booleans, so callers may pass null and implementations
     * must check before unboxing.
     */
    void showAssetDetails(AssetMainPropertiesResponse properties, Boolean isEditing);
    void showAssetCount(int count);
    void showAssetState(AssetListItemViewModel asset, Boolean isLoading);
    void showAssetList(List items);

    void showEditor();
    void closeEditor();

    void showAvailable(List items);
    void clearSelection();
    void showNoSelection();

    void showRetry();
    void showError(String message);

    void showMessage(String message);
}
