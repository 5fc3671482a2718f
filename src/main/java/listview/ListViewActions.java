/*
 * A view contract extending AccountView for a form screen. It covers showing the form from a
 * filter map, user option choices with a selected id, loading, errors with a type and field
 * errors, the done button, saved dialogs, and finishing with a success flag.
 */
package listview;

import java.util.List;
import java.util.Map;

import app.presenter.AccountView;

public interface ListViewActions extends AccountView {

    void showUserOptions(List items, String selectedId);

    void onBackPressed();

    void hideDoneButton();

    void showDoneButton();

    void dismissSavedDialog();

    void showSavedDialog();

    void showLoading();

    void finishWithSuccess(boolean isAddTimeEntry);

    void showError(String message, String type);

    void clearFieldErrors();

    void hideLoading();

    void showForm(Map filters);
}
