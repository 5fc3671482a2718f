/*
 * Declares what the associated items list asks of its presenter. Item actions carry both the list
 * index and the item view model, and the dissociate click also carries the chosen Option.
 */
package asset.contract;

import account.Option;
import app.presenter.Presenter;
import asset.model.AssociatedCIListItemViewModel;

/**
 * The items associated with one ticket or change: load, open, associate and dissociate them.
 */
public interface AssociatedCIsContract extends Presenter {

    void loadAssociatedItems();

    /**
     * Boxed Booleans, so either flag may arrive as null.
     */
    void onDissociateResult(Boolean isDissociating, Boolean isDissociatingError);

    void onAddCIClicked();

    void loadAssetProperties(AssociatedCIListItemViewModel item);

    void onAssetAssociated(boolean isAssociatedNew);

    void onDissociateClicked(int position, AssociatedCIListItemViewModel item, Option action);

    void sendResult();

    void onRetry();

    void dissociate(int index, AssociatedCIListItemViewModel item);

    void onItemClicked(int index, AssociatedCIListItemViewModel item);
}
