/*
 * Has the same label and value shape as ModulePropertiesUIModel but is a separate type.
 */
package app.approval.detail

data class ServiceRequestedItemFieldValues(
    val label: String,
    val value: String
)
