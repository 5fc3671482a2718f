/*
 * Holds a choice with a numeric id and an optional logo URL string.
 */
package talnero.libraries.form.lib.data.model

data class WorkspaceFormFieldChoice(
    val id: Long,
    val value: String,
    val logoUrl: String?
)
