/*
 * Declares the approvals list screen's side of its presenter and rows. It covers row actions that
 * pass the item, replacing or clearing the list, the loading, empty and error states, the
 * request-approval action, and opening CAB selection or a request-approval screen with stage info.
 */
package approvalview;

import approval.model.ModuleApprovalItemViewModel;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;

import java.util.List;

/**
 * The approvals list of one ticket or change, as its presenter and rows drive it.
 */
public interface ModuleApprovalView {

    void onRejectClicked(ModuleApprovalItemViewModel item);

    void onApproveClicked(ModuleApprovalItemViewModel item);

    void onMoreOptionsClicked(ModuleApprovalItemViewModel item);

    /**
     * Raw List: the element type is not fixed by this declaration.
     */
    void onItemsChanged(List items);

    void onItemsLoaded(List items);

    void clearItems();

    void onRetryClicked();

    void showLoadingState();

    void showEmptyState();

    void onErrorOccurred();

    void showRequestApprovalAction(String label);

    /**
     * Takes an int, not a String, as the message.
     */
    void showSnackbar(int message);

    void onApprovalChanged();

    void hideRequestApprovalAction();

    /**
     * A boxed Boolean, so callers may pass null.
     */
    void onRefresh(Boolean parallelApprovalsAccess);

    void showCabSelection(String approvalRequestId, RequestApprovalStageInfo requestApprovalStageInfo);

    void showRequestApproval(String requestId, RequestApprovalStageInfo requestApprovalStageInfo, String workEmail);
}
