package app.filter.presenter;

import java.util.Map;

import app.form.FormFieldViewModel;
import app.presenter.Presenter;

/**
 * Presenter of the filter form: loads its fields, follows the workspace field and turns the
 * entered values into the applied filter.
 */
public interface FilterFormPresenter extends Presenter {

    void applyFormValues(Map<String, FormFieldViewModel> formValues);

    String getTitle();

    void onWorkspaceChanged(String workspaceId);

    void setSelection(String selection);
}
