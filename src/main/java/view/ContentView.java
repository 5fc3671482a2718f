/*
 * Presenter contract for a form: load its fields, report each field change, and submit values
 * keyed by string.
 */
package view;

import app.form.FormFieldViewModel;

import app.presenter.Presenter;

import java.util.Map;

public interface ContentView extends Presenter {

    void loadFormFields();

    void submitForm(Map<String, FormFieldViewModel> filters);

    void onFieldValueChanged(FormFieldViewModel item);
}
