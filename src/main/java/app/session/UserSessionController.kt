/*
 * Session operations: whether a session is active or a logout is pending, refreshing the session,
 * picking an account, and opening the login or user-type screen.
 */
package app.session

import android.app.Activity
import talnero.libraries.user.data.model.user.User

interface UserSessionController {
    fun hasPendingLogout(): Boolean

    fun isSessionActive(): Boolean

    fun openUserTypeScreen(activity: Activity, userType: User.UserType)

    suspend fun refreshSession(): Long

    fun selectAccount(accountId: Long)

    fun showLogin(activity: Activity)
}
