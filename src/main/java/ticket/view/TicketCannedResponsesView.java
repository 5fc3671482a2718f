package ticket.view;

import app.presenter.LoadingErrorView;

/**
 * SSO login screen contract: web view visibility, loading, shortcuts and moving to the other
 * login screens.
 */
public interface TicketCannedResponsesView extends LoadingErrorView {
    void finishScreen();

    void publishShortcuts();

    void openLogin();

    void showWebView();

    void hideWebView();

    void showLoading();

    void showLoadingDialog();

    void hideProgressDialog();

    void clearSsoWebData();

    void openCredentialsLogin();
}
