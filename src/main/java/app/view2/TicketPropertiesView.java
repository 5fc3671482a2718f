package app.view2;

import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;

import java.util.List;

import account.ModuleType2;
import app.args.UserItem;
import asset.model.AssociatedCIListItemViewModel;
import app.presenter.AccountView;

public interface TicketPropertiesView extends AccountView {
    void showPropertiesDetails(AssetPropertiesResponse properties, String category);
    /**
     * Properties arrive as a raw List; single entries are then shown or updated by an int position
     * with an AssociatedCIListItemViewModel.
     */
    void showPropertiesList(List properties);
    void showPropertyAt(int position, AssociatedCIListItemViewModel property);

    /**
     * The parameter named asset is a ModuleType2, and the one named categories is a single
     * UserItem.
     */
    void showPropertiesDialog(ModuleType2 asset, String categoryId, UserItem categories);
    void showPropertyUpdate(int position, AssociatedCIListItemViewModel property);
    void setPropertiesEditable(boolean editable);

    void showPropertiesCount();
    void showPropertiesPosition(int position);

    void showPropertiesLoading();
    void hidePropertiesLoading();
    void showPropertiesFormLoading();
    void showPropertiesRetry();
    void showPropertiesSaved();

    void showPropertiesCancel();
    void showPropertiesDone();
    void showPropertiesNoNetwork();

    void showError(String message);
    void showPropertiesEmpty();
}
