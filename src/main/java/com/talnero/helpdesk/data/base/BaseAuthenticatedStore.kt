/*
 * Gives local stores the current user's database entity and its primary key. It blocks on the
 * repository and sends a missing user to the injected handler.
 */
package com.talnero.helpdesk.data.base

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import kotlinx.coroutines.runBlocking

abstract class BaseAuthenticatedStore(
    protected val userRepository: UserRepository,
    private val userNotAvailableErrorHandler: UserNotAvailableErrorHandler
) {
    /**
     * An entity whose userPk is null is handled the same way as having no user at all.
     */
    protected fun getUserEntityPK(): Long {
        return getUserEntity().userPk ?: handleUserNotAvailableInUserScopeError()
    }

    protected fun getUserEntity(): UserEntity {
        return runBlocking {
            userRepository.getCurrentUserEntity() ?: handleUserNotAvailableInUserScopeError()
        }
    }

    private fun handleUserNotAvailableInUserScopeError(): Nothing {
        userNotAvailableErrorHandler.handleUserNotAvailableInUserScopeError()
    }
}
