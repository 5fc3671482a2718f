/*
 * Account-bound contract for the ticket edit form. Through it the presenter lays out fields and
 * pushes or pulls their values and errors as Maps. It also controls the save button, applies
 * templates and field actions, and reports saving, validation and other errors. getFieldValues and
 * getField let the presenter read the form's current state back before it validates or saves.
 */
package app.ticket.detail;

import talnero.libraries.ticket.lib.data.model.Ticket2;

import java.util.List;
import java.util.Map;

import account.ModuleType2;
import app.action.model.FieldActionProvider;
import app.args.UserItem;
import app.form.FormFieldViewModel;
import app.presenter.AccountView;
import app.templates.AccessibleFormTemplatesConverter;

public interface TicketEditView extends AccountView {
  /**
   * Sets the save button's enabled state, visibility and label in one call. enableSave and
   * disableSave change only the enabled state.
   */
  void setSaveState(boolean enabled, boolean visible, String label);

  void showProgress();

  void showErrorView();

  /**
   * setFieldValues writes the Map that getFieldValues later reads back.
   */
  void setFieldValues(Map values);

  void showFields(List fields);

  void showFieldOptions(List options, String fieldName);

  void hideProgress();

  void showDiscardDialog();

  void close();

  void setRequester(UserItem userItem);

  void showTemplateProgress();

  /**
   * openTemplates and applyTemplate take the same ModuleType2 and converter. One lets the user
   * pick a template, and the other puts one into the form.
   */
  void openTemplates(ModuleType2 moduleType2, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter);

  Map getFieldValues();

  void updateField(String fieldName, FormFieldViewModel formFieldViewModel);

  void hideTemplateProgress();

  void clearFields();

  void addFields(List fields);

  void showSaveSuccess();

  void hideKeyboard();

  void showError(String message);

  void onTicketSaved(Ticket2 ticket2);

  void showValidationError();

  void applyTemplate(ModuleType2 moduleType2, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter);

  void setFieldErrors(Map errors);

  void scrollToTop();

  void showTemplateButton();

  void hideTemplateButton();

  void showFieldError(String fieldName, String message);

  void showMessage(String message);

  void setFieldValue(String fieldName, String value);

  void refreshFields();

  void showEmptyView();

  void enableSave();

  void disableSave();

  void removeFields(List fields);

  void openAttachmentPicker();

  /**
   * Looks a field up by name, and updateField replaces one by name. Both depend on field names
   * being unique within the form.
   */
  FormFieldViewModel getField(String fieldName);

  void applyFieldAction(String fieldName, FieldActionProvider.ActionFieldProperty actionFieldProperty);

  void hideEmptyView();
}
