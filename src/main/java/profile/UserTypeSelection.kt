/*
 * A closed set of user-type selections, with one wrapper for any User.UserType value and three
 * fixed singleton choices.
 */
package profile

import talnero.libraries.user.data.model.user.User

sealed interface UserTypeSelection {

    data class UserTypeChoice(
        val userType: User.UserType
    ) : UserTypeSelection

    object AdminUserType : UserTypeSelection

    object AgentUserType : UserTypeSelection

    object RequesterUserType : UserTypeSelection

}
