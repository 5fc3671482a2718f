/*
 * Immutable role record compared by value across id, name and default flag.
 */
package talnero.libraries.user.data.model.user

data class Role(
    val id: String,
    val name: String,
    val defaultRole: Boolean
)
