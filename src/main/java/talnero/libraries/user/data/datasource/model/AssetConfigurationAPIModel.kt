/*
 * Two boolean settings, serialized under their own property names.
 */
package talnero.libraries.user.data.datasource.model

data class AssetConfigurationAPIModel(
    val isAttachCiVisible: Boolean,
    val portalCiSearchEnabled: Boolean
)
