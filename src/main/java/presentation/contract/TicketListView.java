/*
 * Callbacks for a ticket list screen on top of AccountView. They cover list, progress, retry,
 * loader and network states, dialogs, sheets and selection. They also render fields, groups,
 * statuses, priority, requester, assignee, tags, toggles, attachments and extras. Three methods
 * return data to the caller: the children, the selected items and the form field found for an
 * assignee id.
 */
package presentation.contract;

import app.form.FormFieldViewModel;
import app.args.UserItem;
import app.presenter.AccountView;
import app.templates.AccessibleFormTemplatesConverter;
import account.ModuleType2;
import change.ChangePlanningViewModel;

import java.util.List;
import java.util.Map;

public interface TicketListView extends AccountView {
    void showTicketList();

    void hideTicketList();

    void showFilterSheet();

    void showConfirmDialog();

    void hideConfirmDialog();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void showError();

    void showEmptyMessage();

    void showLoadingMore();

    void hideLoadingMore();

    void showSubmitted();

    List getChildren();

    void showRetry();

    void hideRetry();

    Map getSelectedItems();

    void clearSelection();

    void refreshList();

    void dismissSheet();

    void showShareDialog();

    void showSendDialog();

    void showNoNetwork();

    void hideNoNetwork();

    void showLoader();

    void hideLoader();

    FormFieldViewModel findAssignee(String assigneeId);

    void showTitle(String title);

    void showFields(Map fieldMap);

    void showGroup(ModuleType2 moduleType, AccessibleFormTemplatesConverter formTemplate);

    void showStatus(ModuleType2 moduleType, AccessibleFormTemplatesConverter formTemplate);

    void showPriority(UserItem userItem);

    void showRequester(String requesterId, ChangePlanningViewModel changePlanningViewModel);

    void showAssignee(String assigneeId, FormFieldViewModel formFieldViewModel);

    /**
     * Receives a code and a module type as strings, plus flags for archive support and for a
     * deleted view.
     */
    void showTicketDetails(String code, String moduleType, boolean archiveEnabled, boolean isDeletedView);

    void showTag(String strId, String title);

    void showToggle(String strId, boolean isSelected);

    void showAttachments(List strId);

    void showTickets(List tickets);

    void showExtras(Map map);
}
