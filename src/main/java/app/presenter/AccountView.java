/*
 * Callbacks for account switching, logout, notifications and unread state, on top of ErrorView's
 * error display.
 */
package app.presenter;

public interface AccountView extends ErrorView {

    void onAccountSwitched();

    void logoutUser(long userId);

    void showAccountNotification(String accountId, String message);

    void showUnreadState(long id, boolean unread);
}
