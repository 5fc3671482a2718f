package app.view5;

import app.presenter.AccountView;

/**
 * Settings screen contract, adding loading, error, empty, message and retry states.
 */
public interface SettingsView extends AccountView {
    void showError(String error);
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showEmpty();
    void showTitle(String title);
    void onRetry();
}
