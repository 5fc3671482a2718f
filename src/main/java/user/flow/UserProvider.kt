/*
 * Exposes a static shortcut that returns whatever user the given UserInteractor's getUser call
 * produces.
 */
package user.flow

import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.user.data.model.user.User

abstract class UserProvider {

    companion object Factory {

        fun currentUser(userInteractor: UserInteractor): User {
            return userInteractor.getUser()
        }
    }
}
