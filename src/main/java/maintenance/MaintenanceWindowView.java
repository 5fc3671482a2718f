package maintenance;

import java.util.List;

import app.form.ChangeWindowViewModel;
import app.presenter.ErrorView;

/**
 * View of the maintenance window presenter: it receives the change windows that can be picked.
 */
public interface MaintenanceWindowView extends ErrorView {

    void onAccountSwitched();

    void setSelectedItems(List<ChangeWindowViewModel> selectedEntityList);
}
