package app.view;

import java.util.List;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

/**
 * Actions screen contract. The canned response and attachment progress are separate calls, and showSelection takes
 * a raw List, so item types are not checked.
 */
public interface ChangeActionsView extends AccountView {
    void showAttachmentProgress();

    void showCannedResponseProgress();

    void showAttachment(SolutionDetailViewModel solutionDetailViewModel);

    void showDescription(String description);

    void showMessage(String message);

    void showSnackbar(String message);

    void showPair(String first, String second);

    void hideCannedResponseProgress();

    void showSelection(String title, List items);

    void hideAttachmentProgress();

    void showTimestamp(long timestamp);
}
