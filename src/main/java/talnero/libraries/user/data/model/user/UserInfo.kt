/*
 * Groups a user's detail, properties and list of fields into one value.
 */
package talnero.libraries.user.data.model.user

data class UserInfo(
    val userDetail: UserDetail,
    val userProperties: UserProperties,
    val userFields: List<UserField>
)
