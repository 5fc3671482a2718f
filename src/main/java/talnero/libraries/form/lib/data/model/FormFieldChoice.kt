/*
 * Holds one selectable choice: its id, value and optional translated value.
 */
package talnero.libraries.form.lib.data.model

data class FormFieldChoice(
    val id: String,
    val value: String,
    val translatedValue: String? = null
)
