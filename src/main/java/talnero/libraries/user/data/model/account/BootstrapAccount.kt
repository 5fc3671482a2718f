/*
 * Bundles the account's feature lists, a string-keyed workspace map, the assistant flags, and
 * portal data that defaults to null.
 */
package talnero.libraries.user.data.model.account

data class BootstrapAccount(
    val features: List<Features>,
    val tempFeatures: List<TempFeatures>,
    val workspaceMap: Map<String, WorkSpaceListItem>,
    val freddyConfigs: FreddyConfigs,
    val portalData: AccountPortal? = null
)
