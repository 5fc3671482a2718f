/*
 * Holds one selected choice for the field, and that choice may be null.
 */
package talnero.libraries.form.lib.data.model

data class FormLocationField(
    val formFieldSelectedChoice: FormFieldSelectedChoice?
)
