/*
 * Holds attachment rules: an extension whitelist, its on/off flag, and whether empty extensions
 * are allowed.
 */
package talnero.libraries.user.data.model.account

data class AttachmentConfiguration(
    val whitelistedExtensionsEnabled: Boolean,
    val whitelistedExtensions: List<String>,
    val allowEmptyExtensions: Boolean
)
