/*
 * Nullable id, name and portal URL, so absent JSON keys stay null.
 */
package talnero.libraries.user.data.datasource.model

data class AccountPortalApiModel(
    val id: Long?,
    val name: String?,
    val portalUrl: String?
)
