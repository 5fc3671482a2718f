/*
 * Gives subclasses the signed-in user, user detail, account detail and entity key, each fetched
 * through synchronous extension calls on the injected interactor.
 */
package com.talnero.helpdesk.domain.base

import com.talnero.helpdesk.v2.domain.user.extension.getCurrentUserAccountDetailSync
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentUserDetailSync
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentUserEntityPKSync
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentUserSync
import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

abstract class BaseAuthenticatedInteractor(protected val authenticatedUserInteractor: AuthenticatedUserInteractor) {
    /**
     * These are custom getters, so each read calls the interactor again and nothing is cached
     * between reads.
     */
    protected val currentUser: User get() = authenticatedUserInteractor.getCurrentUserSync()
    protected val currentUserDetail: UserDetail get() = authenticatedUserInteractor.getCurrentUserDetailSync()
    protected val currentAccountDetail: AccountDetail get() = authenticatedUserInteractor.getCurrentUserAccountDetailSync()

    /**
     * The key is typed as a non-null Long, so callers need no null check.
     */
    protected val currentUserEntityPK: Long get() = authenticatedUserInteractor.getCurrentUserEntityPKSync()
}
