package app.account;

import app.presenter.AccountView;

/**
 * isUpdateToken tells the view whether the token replaces an earlier registration.
 */
public interface AccountMessageView extends AccountView {
    void startUnregistration();

    void startRegistration(String registrationKey, boolean isUpdateToken);
}
