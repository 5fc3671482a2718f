package app.view2;

import java.util.List;
import java.util.Map;

import app.form.FormFieldViewModel;
import app.presenter.AccountView;

public interface AssetFormView extends AccountView {
    void clearErrors();
    void showProgress();
    void showFieldValue(String fieldName, FormFieldViewModel field);
    void showError(String message);
    void hideProgress();
    void showOptions(List data, String checked);
    void showEmptyState();
    FormFieldViewModel getField(String fieldName);
    void showDetails(String fileName, String fileSize, String displayType, String displayName);
    /**
     * getFieldValues, getSelectedFields, setSelectedFields and setFieldErrors use raw Maps, so key
     * and value types are not checked by the compiler.
     */
    Map getFieldValues();
    Map getSelectedFields();
    void setSelectedFields(Map data);
    void setFieldErrors(Map data);
    void showFieldLabel(String fieldName, String message);
    void showChoices(List data, String checked);
    void showSaving();
    void showSaved();
    void closeForm();
    void showLoading();
    void showNoNetwork();
    void showRetry();
    void showDiscardPrompt();
    void showValidationError();
    void navigateBack();
    void hideKeyboard();
}
