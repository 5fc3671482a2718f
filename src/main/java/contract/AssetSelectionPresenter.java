package contract;

import app.presenter.Presenter;
import asset.model.AssetListItemViewModel;

/**
 * Searches the assets as the query changes, paged, for picking them.
 */
public interface AssetSelectionPresenter extends Presenter {

    void onQueryChanged(String text);

    void loadNextPage();

    void openAsset(AssetListItemViewModel asset);
}
