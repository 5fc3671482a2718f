package app.ticket.detail;

import java.util.List;

import account.SolutionDetailViewModel;
import app.presenter.AccountView;

/**
 * The canned response picker: the folder list, the picked response's content and its preview.
 */
public interface CannedResponsesView extends AccountView {
    void showProgress();

    void showEmptyView();

    void onFoldersLoaded(List cannedResponseFolders);

    void showSelection(String cannedResponseContent, List attachments);

    void showPreview(SolutionDetailViewModel previewContentViewModel);

    void showProgressDialog();

    void hideProgressDialog();

    void showRetry();

    void showError();
}
