/*
 * Holds one label and value pair, both as non-null strings.
 */
package app.approval.detail

data class ModulePropertiesUIModel(
    val label: String,
    val value: String
)
