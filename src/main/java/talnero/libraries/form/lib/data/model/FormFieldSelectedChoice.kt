/*
 * Records a selected choice as its id and value, with no translation.
 */
package talnero.libraries.form.lib.data.model

data class FormFieldSelectedChoice(
    val id: String,
    val value: String
)
