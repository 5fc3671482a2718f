/*
 * Immutable pair of asset flags, isAttachCIVisible and portalCISearchEnabled, with no defaults.
 */
package talnero.libraries.user.data.model.account

data class AssetConfiguration(
    val isAttachCIVisible: Boolean,
    val portalCISearchEnabled: Boolean
)
