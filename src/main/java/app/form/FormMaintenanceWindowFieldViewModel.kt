/*
 * Models a field of type "DROPDOWN" that carries an optional, reassignable ChangeWindowViewModel
 * alongside the settings it forwards to FormFieldViewModel.
 */
package app.form

import filter.ItemPredicate
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2

class FormMaintenanceWindowFieldViewModel(
    fieldId: String?,
    name: String,
    label: String,
    value: String?,
    helpText: String?,
    hidden: Boolean,
    required: Boolean,
    editable: Boolean,
    validator: ItemPredicate,
    var changeWindow: ChangeWindowViewModel?,
    placeholder: String?,
    customFieldItemId: String?
) : FormFieldViewModel(
    fieldId,
    label,
    name,
    helpText,
    hidden,
    required,
    editable,
    "DROPDOWN",
    validator,
    placeholder,
    value,
    customFieldItemId
) {
    /**
     * Returns an empty list, so neither the value nor the change window is turned into a domain
     * model here.
     */
    override fun toDomainModels(): List<FormFieldDomainModel2> = emptyList()

    /**
     * Prints the change window first and then the base class's own text.
     */
    override fun toString() = "FormMaintenanceWindowFieldViewModel(changeWindowViewModel=$changeWindow) ${super.toString()}"
}
