package app.view;

import java.util.List;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

/**
 * Actions screen contract. The canned response and attachment progress are separate calls, and returnCannedResponse takes
 * a raw List, so item types are not checked.
 */
public interface ChangeActionsView extends AccountView {
    void showAttachmentProgress();

    void showCannedResponseProgress();

    void showContent(SolutionDetailViewModel solutionDetailViewModel);

    void openUrl(String url);

    void copyToClipboard(String text);

    void showSnackbar(String message);

    void downloadFile(String fileName, String url);

    void hideCannedResponseProgress();

    void returnCannedResponse(String content, List attachments);

    void hideAttachmentProgress();

    void openDownload(long downloadId);
}
