package app.view;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

import app.solutions.viewmodel.SolutionsScreenViewModel;

/**
 * Notes screen contract. showDiff takes two SolutionsScreenViewModel values in first, second
 * order, and the note and delete counts are separate calls.
 */
public interface ChangeNotesView extends AccountView {
    void showAttachment(SolutionDetailViewModel solutionDetailViewModel);

    void showDeleteCount(int count);

    void showDiff(SolutionsScreenViewModel first, SolutionsScreenViewModel second);

    void showLoading();

    void showNote(String note);

    void showNoteCount(int count);

    void showPosition(int position);

    void showStatus(String status);
}
