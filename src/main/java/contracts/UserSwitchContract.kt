/*
 * Declares a presenter that takes a UserSwitchView and syncs the current user.
 */
package contracts

import views.UserSwitchView

interface UserSwitchContract {
    fun syncCurrentUser()

    fun attachView(view: UserSwitchView)
}
