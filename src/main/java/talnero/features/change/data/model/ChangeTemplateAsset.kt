/*
 * Identifies a template asset by numeric id, name and a separate string display id.
 */
package talnero.features.change.data.model

data class ChangeTemplateAsset(
    val id: Long,
    val name: String,
    val displayId: String
)
