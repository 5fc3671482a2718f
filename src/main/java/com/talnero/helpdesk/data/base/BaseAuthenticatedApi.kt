/*
 * Gives authenticated API classes the current user's token, domain, IDs and notification settings,
 * reading them from the user repository again on every call. When the repository has no user or
 * account info, control passes to the injected handler and nothing is returned.
 */
package com.talnero.helpdesk.data.base

import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import kotlinx.coroutines.runBlocking

abstract class BaseAuthenticatedApi(
    protected val userRepository: UserRepository,
    private val userNotAvailableErrorHandler: UserNotAvailableErrorHandler
) {

    /**
     * This is not cached, so each read calls getUser and waits on the repository.
     */
    protected val authToken: String
        get() = getUser().authToken

    protected val domain: String
        get() = getUser().domain

    protected fun getAccountID(): String {
        return getUserAccountInfo().accountInfo.accountDetail.id
    }

    protected fun getIrisJwtToken(): String {
        return getUserAccountInfo().userInfo.userDetail.irisJwtToken
    }

    protected fun getIrisUrl(): String {
        return getUserAccountInfo().accountInfo.configuration.irisNotificationUrl
    }

    protected fun getUserID(): String {
        return getUserAccountInfo().userInfo.userDetail.id
    }

    protected fun getUserAccountInfo(): UserAccountInfo {
        // runBlocking blocks the calling thread until the repository answers, even when it is
        // called from the main thread.
        return runBlocking {
            userRepository.getCurrentUserAccountInfo() ?: handleUserNotAvailableInUserScopeError()
        }
    }

    protected fun getUser(): User {
        return runBlocking {
            userRepository.getCurrentUser() ?: handleUserNotAvailableInUserScopeError()
        }
    }

    /**
     * Because the declared type is Nothing, this call never returns normally, so the elvis
     * fallbacks type-check.
     */
    private fun handleUserNotAvailableInUserScopeError(): Nothing {
        userNotAvailableErrorHandler.handleUserNotAvailableInUserScopeError()
    }
}
