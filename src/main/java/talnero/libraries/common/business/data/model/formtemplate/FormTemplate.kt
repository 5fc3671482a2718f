/*
 * Holds a form template's numeric id, its name and an optional workspace id.
 */
package talnero.libraries.common.business.data.model.formtemplate

data class FormTemplate(
    val id: Long,
    val name: String,
    val workspaceId: Long?
)
