/*
 * Attachment settings read from snake_case JSON keys through SerializedName: a whitelist switch,
 * its extension list, and a flag for extensionless names.
 */
package talnero.libraries.user.data.datasource.model

import com.google.gson.annotations.SerializedName

data class AttachmentConfigurationAPIModel(
    @SerializedName("whitelisted_extensions_enabled") val whitelistedExtensionsEnabled: Boolean,
    @SerializedName("whitelisted_extensions") val whitelistedExtensions: List<String>,
    @SerializedName("allow_empty_extensions") val allowEmptyExtensions: Boolean
)
