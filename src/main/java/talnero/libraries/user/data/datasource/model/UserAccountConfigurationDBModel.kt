/*
 * Holds nullable attachment and form field configuration parts in one model.
 */
package talnero.libraries.user.data.datasource.model

internal data class UserAccountConfigurationDBModel(
    val attachment: AttachmentConfigurationAPIModel?,
    val formFieldConfig: FormFieldConfigMetaAPIModel?
)
