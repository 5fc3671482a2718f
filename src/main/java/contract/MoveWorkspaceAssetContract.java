package contract;

import app.presenter.Presenter;
import lantarix.LantaRixResult;

/**
 * The asset detail screen's actions: edit and move rights, the last-audit update, the currency
 * symbol of costs and moving the asset to another workspace.
 */
public interface MoveWorkspaceAssetContract extends Presenter {

    boolean isMoveAllowed();

    boolean canManageCi(String ciTypeName);

    void updateLastAuditDate(String assetId);

    String getCurrencySymbol();

    void moveAsset(LantaRixResult lantaRixResult, Long id);
}
