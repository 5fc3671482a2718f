/*
 * Describes one portal by name and URL; its id may be null.
 */
package talnero.libraries.user.data.model.account

data class AccountPortal(
    val id: Long?,
    val name: String,
    val portalUrl: String
)
