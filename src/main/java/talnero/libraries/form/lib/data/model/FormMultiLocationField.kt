/*
 * Holds a nullable list of selected choices, so null and empty differ.
 */
package talnero.libraries.form.lib.data.model

data class FormMultiLocationField(
    val formFieldSelectedChoices: List<FormFieldSelectedChoice>?
)
