package app.account;

import app.presenter.AccountView;

/**
 * Adds only a progress indicator to the base account view.
 */
public interface AccountDetailView extends AccountView {
    void showProgress();
}
