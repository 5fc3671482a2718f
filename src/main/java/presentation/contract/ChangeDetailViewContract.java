/*
 * Callbacks a change detail screen implements on top of AccountView. They cover progress, saving
 * and discarding feedback, form rendering, and lists of maintenance windows, statuses and actions.
 * Messages, custom fields, and reloading or closing the change are also included.
 */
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
     * Receives the detail data together with read-only, form-enabled and hide-close-menu flags, a
     * base time zone string and the action field properties.
     */
    void showFormDetails(ChangeDetailViewModel detailViewModel, boolean readOnly, boolean enableForm, boolean hideCloseMenu, String baseTimeZone, FieldActionProvider.ActionFieldProperty actionFieldProvider);

    void showMaintenanceWindows(List windowList);

    void showStatuses(List statusList);

    void onStatusChangeAction(String action);

    void showSavingDialog();

    void showActions(List actionList);

    void showMessage(String message);

    /**
     * Receives the change's display id, not a note.
     */
    void onAddNoteAction(String displayId);

    void close();

    void showCustomFields(Map fieldData);
}
