package app.view5;

import app.presenter.AccountView;

/**
 * Settings screen contract, adding loading, name and email error, create failed and new requester states.
 */
public interface SettingsView extends AccountView {
    void showEmailError(String error);
    void showLoading();
    void hideLoading();
    void finishWithNewRequester(String requesterId);
    void showNameError();
    void showCreateFailed(String message);
    void clearErrors();
}
