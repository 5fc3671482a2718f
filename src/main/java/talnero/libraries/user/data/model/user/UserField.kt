/*
 * One named user field whose value may be of any type or null.
 */
package talnero.libraries.user.data.model.user

data class UserField(
    val name: String,
    val value: Any?,
    val isDefaultField: Boolean,
    val domType: String
)
