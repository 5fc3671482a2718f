package app.task.contract;

import java.util.Map;

import app.form.FormFieldViewModel;
import app.presenter.Presenter;

/**
 * The task create and edit form: its fields, a field change, and the submit once all fields are
 * valid.
 */
public interface TaskFormListener extends Presenter {

    void loadTaskForm();

    void onFormFieldChanged(FormFieldViewModel formFieldViewModel, String workplaceId);

    void validateFormFields(Map<String, FormFieldViewModel> formFieldModels);
}
