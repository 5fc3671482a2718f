/*
 * Reports a user missing from user scope to Crashlytics, with the session controller's
 * pending-logout flag attached as a custom key, and then restarts the app; the Nothing return type
 * lets callers use it where a value is expected.
 */
package talnero.libraries.user.domain.helper.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.restart.AppRestarter
import app.session.UserSessionController

class UserNotAvailableErrorHandler(
    private val userSessionManager: UserSessionController,
    private val appRestarter: AppRestarter
) {

    fun handleUserNotAvailableInUserScopeError(): Nothing {
        // The custom key is set before recordException so that this report carries it.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(IS_USER_SESSION_CREATED, userSessionManager.hasPendingLogout())
            recordException(UserNotAvailableInUserScopeException())
        }

        // Restarting the app never returns
        appRestarter.restartApp()
    }

    private companion object {
        private const val IS_USER_SESSION_CREATED = "isUserSessionCreated"
    }
}
