/*
 * Holds a labelled field's value and keyed nested choices. fieldName defaults to name.
 */
package talnero.libraries.form.lib.data.model

data class FormFieldLevel(
    val name: String,
    val fieldName: String = name,
    val label: String,
    val value: String?,
    val choices: Map<String, List<NestedFormFieldChoice>>,
)
