/*
 * Returns the current user held by the given interactor.
 */
package user

import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.user.data.model.user.User

abstract class UserProvider {
    companion object {
        fun getCurrentUser(userInteractor: UserInteractor): User {
            return userInteractor.user
        }
    }
}
