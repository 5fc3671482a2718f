package app.account;

import app.presenter.AccountView;

/**
 * closeScreen tells the view whether to close after showing the message.
 */
public interface AccountMessageView extends AccountView {
    void showSuccess();

    void showMessage(String message, boolean closeScreen);
}
