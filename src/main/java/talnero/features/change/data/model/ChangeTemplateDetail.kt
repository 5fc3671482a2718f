/*
 * Wraps a template's non-null id, name and description around its ChangeTemplateData.
 */
package talnero.features.change.data.model

data class ChangeTemplateDetail(
    val id: Long,
    val name: String,
    val description: String,
    val templateData: ChangeTemplateData,
)
