/*
 * Delegates to the session controller's refreshSession and returns its Long result unchanged. No
 * other logout step runs here.
 */
package talnero.libraries.user.domain.usecase

import app.session.UserSessionController
import talnero.libraries.core.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case to log out the current user.
 */
class LogoutCurrentUserUseCase(
    private val userSessionManager2: UserSessionController,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Long>(dispatcher) {
    override suspend fun execute(param: Unit): Long {
        return userSessionManager2.refreshSession()
    }
}
