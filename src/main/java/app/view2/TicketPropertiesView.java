/*
 * View contract for a ticket's associated configuration items (CIs). It covers listing and
 * clearing them, per-position options, dissociate confirmation and removal, opening asset details
 * or an associate sheet, progress indicators, and finishing with a flag saying whether the CIs
 * changed.
 */
package app.view2;

import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;

import java.util.List;

import account.ModuleType2;
import app.args.UserItem;
import asset.model.AssociatedCIListItemViewModel;
import app.presenter.AccountView;

public interface TicketPropertiesView extends AccountView {
    void openAssetDetail(AssetPropertiesResponse properties, String assetId);
    /**
     * The associated CIs arrive as a raw List; single entries are then shown or updated by an int position
     * with an AssociatedCIListItemViewModel.
     */
    void setAssociatedCIs(List associatedCIs);
    void showCIOptions(int position, AssociatedCIListItemViewModel associatedCI);

    void showAssociateCISheet(ModuleType2 module, String moduleId, UserItem requester);
    /**
     * Receives the same position and item as showCIOptions, so the confirmation refers to one list
     * entry.
     */
    void confirmDissociate(int position, AssociatedCIListItemViewModel associatedCI);
    void finishWithResult(boolean isCIsUpdated);

    void showListProgress();
    /**
     * Removes by list position, the same index used by showCIOptions and confirmDissociate.
     */
    void removeCIAt(int position);

    void showDissociateProgress();
    void hideDissociateProgress();
    void hideActions();
    void openAssociateAsset();
    void hidePropertiesProgress();

    void hideListProgress();
    void showPropertiesProgress();
    void showActions();

    void showError(String message);
    void clearAssociatedCIs();
}
