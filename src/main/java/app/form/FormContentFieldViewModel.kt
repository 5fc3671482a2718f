/*
 * Models a form field of the fixed type "CONTENT" that forwards its settings to FormFieldViewModel
 * and adds nothing when the form is turned into domain models.
 */
package app.form

import filter.ItemPredicate
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2

/**
 * Passes null in the slot where the other field view models pass their help text.
 */
class FormContentFieldViewModel(
    fieldId: String?,
    name: String,
    label: String,
    value: String?,
    hidden: Boolean,
    required: Boolean,
    editable: Boolean,
    validator: ItemPredicate?,
    placeholder: String?,
    customFieldItemId: String?
): FormFieldViewModel(
    fieldId,
    label,
    name,
    null,
    hidden,
    required,
    editable,
    "CONTENT",
    validator,
    placeholder,
    value,
    customFieldItemId
) {

    /**
     * Returns an empty list, so this field never contributes an entry to the submitted domain
     * models.
     */
    override fun toDomainModels(): List<FormFieldDomainModel2> = emptyList()

    override fun toString(): String = "FormContentFieldViewModel(), ${super.toString()}"
}
