package presentation.contract;

import app.presenter.AccountView;
import change.ChangePlanItemViewModel;

import java.util.List;

public interface ChangePlanItemFormView extends AccountView {

    void showSuccessMessage();

    void showRetryMessage();

    void getDescription();

    /**
     * Raw List, so the element type is unchecked and callers cast each item.
     */
    List getItems();

    void showStatusItem(ChangePlanItemViewModel statusItem);

    void showNameError(String errorMessage);

    void clearErrors();
}
