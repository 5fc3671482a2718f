/*
 * View contract for a step-based ticket form. It covers navigation, save and discard states, field
 * and dropdown display, and read-back of the form's items and count.
 */
package app.view2;

import java.util.List;

import app.presenter.AccountView;

public interface TicketFormView extends AccountView {
    void showFormLoading();
    void hideFormLoading();
    void showFormError();
    void showFormBack();
    void showFormNext();
    void showFormReset();
    void showFormDiscard();
    void showFormCancel();
    void showFormSubmit();
    void showFormSaved();
    void showFormNoNetwork();
    void showFormValidation();
    void showFormTitle(String title);
    void showFormStep(int stepIndex);
    void showFormFields(List fields);
    void showFormOptions(List dropdownOptions);
    void showFormProgress();
    void showFormRetry();
    void showFormEmpty();
    void showFormPosition(int position);
    /**
     * The raw List return leaves item types unchecked.
     */
    List getFormItems();
    int getFormCount();

    void showError(String message);
}
