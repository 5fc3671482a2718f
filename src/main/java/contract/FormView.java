/*
 * Declares the calls a presenter makes on the form screen: filling fields, groups, statuses,
 * assignees, requesters, priority and choices; marking field errors; and switching the screen
 * between loading, empty, error, retry, no-network and submitted states. Seven show calls have a
 * matching hide call: progress, loader, retry, no-network, loading-more, ticket list and confirm
 * dialog.
 */
package contract;

import java.util.List;
import java.util.Map;

import account.ModuleType2;
import app.args.UserItem;
import app.form.FormFieldViewModel;
import app.presenter.AccountView;
import app.templates.AccessibleFormTemplatesConverter;
import change.ChangePlanningViewModel;
import talnero.libraries.common.business.data.model.AdditionalAction;
import ticket.attachment.AttachmentItem;

/**
 * The change create and edit screen, as its presenters drive it.
 */
public interface FormView extends AccountView {
    void showGroup(ModuleType2 moduleType, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter);

    void showSubmitted();

    void showProgress();

    void showError();

    void refreshList();

    void hideProgress();

    void hideConfirmDialog();

    /**
     * This member returns a value. Given a field key, it yields a FormFieldViewModel, so a
     * presenter can read form state back from the view.
     */
    FormFieldViewModel findAssignee(String field);

    void showMessage(String message);

    void showAssignee(String field, FormFieldViewModel item);

    void showNoNetwork();

    void showTag(String field, String message);

    void showFilterSheet();

    void showAttachments(List<AdditionalAction> items);

    void showChoices(List<AttachmentItem> items);

    void showPriority(UserItem item);

    void hideRetry();

    void showRetry();

    void clearSelection();

    void showTitle(String title);

    void showStatus(ModuleType2 moduleType, AccessibleFormTemplatesConverter accessibleFormTemplatesConverter);

    void showExtras(Map<String, FormFieldViewModel> fieldModels);

    void showRequester(String result, ChangePlanningViewModel requesterInformationItem);

    void showSuccess();

    void hideNoNetwork();

    void showLoadingMore();

    void hideLoadingMore();

    void showTicketList();

    void hideTicketList();

    void showTicketDetails(String result1, String result2, boolean canEditTask, boolean isModuleClosed);

    void showLoader();

    void hideLoader();

    void showConfirmDialog();

    void showEmptyMessage();

    void showFields(Map<String, Boolean> fieldValues);

    void dismissSheet();

    void showToggle(String result, boolean canEdit);

    void showFieldError(String field, String message);

    void onBackPressed2();

    /**
     * This and getSelectedItems return raw types, so callers get no element type and must cast
     * each value they read.
     */
    List getChildren();

    Map getSelectedItems();
}
