/*
 * The callbacks through which a presenter drives the ticket create and edit screen: loading
 * fields, values and actions, turning save on or off, showing loaders and errors, and opening
 * sub-screens such as the template chooser, time logs or child tickets. Two methods,
 * getFormFieldModels and getFormField, hand state back from the view to its caller. It also
 * extends AccountView.
 */
package detail;

import java.util.List;
import java.util.Map;

import account.ModuleType2;
import app.action.model.FieldActionProvider;
import app.args.UserItem;
import app.form.FormFieldViewModel;
import app.presenter.AccountView;
import app.templates.AccessibleFormTemplatesConverter;
import talnero.libraries.ticket.lib.data.model.Ticket2;

/**
 * The ticket create and edit form as its presenter drives it; TicketCreateEditFragment implements it.
 */
public interface TicketDetailView extends AccountView {
  /**
   * The three arguments are handed to the module task list as they are: a bulk-close flag, a flag
   * for properties already changed without an API call, and the status to apply.
   */
  void openModuleTaskList(boolean isActionBulkTicketClose, boolean isPropertiesUpdatedWithoutApi,
      String statusToBeUpdated);

  void openAddCustomer();

  void onDiscardRequested();

  void onFormFieldsLoaded(Map fields);

  void onAdditionalActionsLoaded(List actions);

  void updateResponderField(List items, String text);

  void onSaveDisabled();

  void onSaveEnabled();

  void showBottomBar();

  void hideBottomBar();

  void onRequesterChanged(UserItem requester);

  /**
   * Both choosers take the module type and the templates to offer; openTemplateWithWsChooser is
   * the workspace variant.
   */
  void openTemplateChooser(ModuleType2 moduleType, AccessibleFormTemplatesConverter formTemplates);

  void openTemplateWithWsChooser(ModuleType2 moduleType, AccessibleFormTemplatesConverter formTemplates);

  /**
   * Lets the caller read the view's current field models back; the map is raw-typed, so callers
   * cast its entries.
   */
  Map getFormFieldModels();

  void onFormFieldUpdated(String fieldName, FormFieldViewModel model);

  void onEditMenuShown();

  void onEditMenuHidden();

  void onRetryRequested();

  void onTicketPropertiesUpdated(List properties);

  void focusWorkspaceField();

  void onCreateCompleted();

  void onTicketUpdated(Ticket2 ticket);

  void onTicketCreateCancelled();

  void onFormValuesLoaded(Map values);

  void onFormCleared();

  void clearFormFieldErrors();

  /**
   * The single-field form of getFormFieldModels, looked up by field name.
   */
  FormFieldViewModel getFormField(String fieldName);

  void onAttachmentsSelected(List attachments);

  void showMainLoader();

  void showSecondaryLoader();

  void hideSecondaryLoader();

  void showMessage(String message);

  void showError(String error);

  void showErrorDialog();

  void showFieldError(String fieldName, String error);

  void showCancelPrompt();

  void openResolutionNotes(String displayId, String resolutionNotes);

  void openTimeLogs();

  void openChildTickets(String displayId, FieldActionProvider.ActionFieldProperty actionFieldProperty);
}
