/*
 * Immutable holder for account-wide settings; of its nested configurations, only the attachment
 * one may be null.
 */
package talnero.libraries.user.data.model.account

data class AccountConfiguration (
    val irisNotificationUrl: String,
    val workspaces: List<Workspace>,
    val assetConfiguration: AssetConfiguration,
    val attachmentConfiguration: AttachmentConfiguration?,
    val formFieldConfiguration: FormFieldConfiguration,
)
