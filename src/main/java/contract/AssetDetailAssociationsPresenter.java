package contract;

import account.Option;
import app.presenter.Presenter;
import asset.model.AssetAssociationViewModel;

/**
 * The associations tab of an asset: tickets, changes and other items linked to it, by type and
 * page.
 */
public interface AssetDetailAssociationsPresenter extends Presenter {

    void refresh();

    void restoreList();

    void selectAssociationType(Option option);

    void loadNextPage();

    void showModuleTitle(AssetAssociationViewModel assetAssociation);

    boolean isESMEnabled();
}
