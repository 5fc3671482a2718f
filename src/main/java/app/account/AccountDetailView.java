package app.account;

import app.presenter.AccountView;

/**
 * Adds only opening the login screen to the base account view.
 */
public interface AccountDetailView extends AccountView {
    void openLoginDomain();
}
