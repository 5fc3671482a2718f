/*
 * View contract for showing a form with its items, then reporting a failed or successful save.
 */
package app.view3;

import java.util.List;

import app.presenter.AccountView;

public interface FormView extends AccountView {
    void showForm(String id, String screenTitle, String save, List items, boolean dataIntegrityEnabled);

    void onFailed();

    void onSaved();
}
