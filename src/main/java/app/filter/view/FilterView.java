package app.filter.view;

import java.util.List;
import java.util.Map;

import app.form.FormFieldViewModel;
import app.presenter.ErrorView;

/**
 * View of the filter form: the presenter hands it the fields to render, the applied filters and
 * the state of the action button and progress.
 */
public interface FilterView extends ErrorView {

    void onClearRequested();

    void onFormFieldsLoaded(Map<String, FormFieldViewModel> formFieldModels);

    void onFilterApplied(List<?> appliedFilter);

    void onActionEnabled();

    void onActionDisabled();

    void onProgressShown();

    void onProgressHidden();

    void onFieldError(String fieldName, String errorMessage);
}
