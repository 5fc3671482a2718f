package presentation.contract;

import app.action.model.FieldActionProvider;
import app.presenter.AccountView;
import change.ChangeDetailViewModel;

import java.util.List;
import java.util.Map;

public interface ChangeDetailViewContract extends AccountView {
    void showDiscardingToast();

    void hideProgress();

    void showCoachMark();

    void showMaintenanceWindowError();

    void showProgress();

    void dismissProgressDialog();

    void reloadChange();

    /**
     * Draws the whole form in one call. readOnly, enableForm and hideCloseMenu are independent
     * flags, all supplied every time.
     */
    void showFormDetails(ChangeDetailViewModel detailViewModel, boolean readOnly, boolean enableForm, boolean hideCloseMenu, String baseTimeZone, FieldActionProvider.ActionFieldProperty actionFieldProvider);

    void showMaintenanceWindows(List windowList);

    void showStatuses(List statusList);

    void showHint(String hintResId);

    void showSavingDialog();

    void showOptions(List optionList);

    void showMessage(String message);

    /**
     * The note arrives as a JSON string, not a model.
     */
    void showNote(String noteJson);

    void close();

    void showCustomFields(Map fieldData);
}
