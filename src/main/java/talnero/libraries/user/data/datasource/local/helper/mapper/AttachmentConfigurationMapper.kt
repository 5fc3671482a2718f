/*
 * Copies an attachment configuration API model into its data model field for field, passing each
 * value through unchanged.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.model.AttachmentConfigurationAPIModel
import talnero.libraries.user.data.model.account.AttachmentConfiguration

fun AttachmentConfigurationAPIModel.toDataModel(): AttachmentConfiguration {
    return AttachmentConfiguration(
        whitelistedExtensionsEnabled = whitelistedExtensionsEnabled,
        whitelistedExtensions = whitelistedExtensions,
        allowEmptyExtensions = allowEmptyExtensions
    )
}
