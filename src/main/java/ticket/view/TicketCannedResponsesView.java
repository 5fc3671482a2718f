package ticket.view;

import app.presenter.LoadingErrorView;

/**
 * Canned responses screen contract with search, keyboard, loading and create-action visibility
 * toggles.
 */
public interface TicketCannedResponsesView extends LoadingErrorView {
    void showCannedResponses();

    void hideKeyboard();

    void showSearch();

    void hideSearch();

    void clearSearch();

    void showLoading();

    void hideLoading();

    void hideProgressDialog();

    void showCreateAction();

    void hideCreateAction();
}
