/*
 * Holds a choice's id, value and name, all as non-null strings.
 */
package talnero.libraries.form.lib.data.model

data class NestedFormFieldChoice(
    val id: String,
    val value: String,
    val name: String
)
