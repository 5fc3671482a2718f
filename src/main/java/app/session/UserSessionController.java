package app.session;

import android.app.Activity;

import talnero.libraries.user.data.model.user.User;

import kotlin.coroutines.Continuation;

/**
 * Session checks plus entry points for login, user-type screens and account selection.
 */
public interface UserSessionController {
    boolean hasPendingLogout();

    boolean isSessionActive();

    void openUserTypeScreen(Activity activity, User.UserType userType);

    Object refreshSession(Continuation continuation);

    void selectAccount(long accountId);

    void showLogin(Activity activity);
}
