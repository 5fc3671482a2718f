/*
 * Maps the list of time-entry field definitions from the API into form fields on the supplied
 * coroutine dispatcher. A field survives only if it has an id and a type the code recognises. The
 * "task_id" field is always a drop-down lookup, and every other field's type is chosen from its
 * domType. Non-default fields lose their "cf_" prefix, the one name fills both name and fieldName,
 * and every result is editable.
 */
package talnero.libraries.timeentry.data.datasource.remote.mapper

import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.timeentry.data.datasource.remote.model.TimeEntryFieldApiModel
import talnero.libraries.timeentry.data.datasource.remote.model.TimeEntryFieldChoiceApiModel
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import kotlinx.coroutines.CoroutineDispatcher

class TimeEntryFieldsApiModelMapper(dispatcher: CoroutineDispatcher) : DispatchedMapper<List<TimeEntryFieldApiModel>, List<TimeEntryFormField>>(dispatcher) {
    /**
     * Fields with a null id or an unsupported type are dropped silently, so the output can be
     * shorter than the input. Surviving fields keep their input order.
     */
    override suspend fun map(from: List<TimeEntryFieldApiModel>): List<TimeEntryFormField> = from.mapNotNull { field ->
        field.id?.let {
            // A null default counts as non-default, so "cf_cost" becomes "cost". A field whose
            // default is true keeps its name unchanged.
            field.getFormFieldType()?.let { formFieldType ->
                // Custom fields carry a "cf_" prefix that is not part of the field name.
                val name = if (field.default == true) field.name.orEmpty() else field.name?.removePrefix("cf_").orEmpty()
                TimeEntryFormField(
                    id = it,
                    name = name,
                    fieldName = name,
                    fieldType = formFieldType,
                    placeholder = field.placeholder,
                    position = field.position,
                    required = field.required ?: false,
                    editable = true,
                    label = field.label.orEmpty(),
                    default = field.default ?: false
                )
            }
        }
    }

    /**
     * The name is checked before domType, so "task_id" becomes a lookup whatever its domType says.
     */
    private fun TimeEntryFieldApiModel.getFormFieldType(): FormFieldType? = if (name == "task_id") {
        FormFieldType.DropDownLookup(null, true, emptyList())
    } else {
        getCommonFormFieldType()
    }

    /**
     * A null or unrecognised domType returns null, which makes map drop the field.
     */
    private fun TimeEntryFieldApiModel.getCommonFormFieldType(): FormFieldType? {
        return domType?.let { domType ->
            when (domType) {
                "text" -> {
                    FormFieldType.Text(null)
                }
                "paragraph" -> {
                    FormFieldType.Paragraph(null)
                }
                "checkbox" -> {
                    FormFieldType.Checkbox(null)
                }
                "decimal" -> {
                    FormFieldType.Decimal(null)
                }
                "big_number" -> {
                    FormFieldType.Number(null)
                }
                "url" -> {
                    FormFieldType.Link(null)
                }
                "date" -> {
                    // Only dateOnly equal to true gives a date-only field. False, null or missing
                    // options give date-time.
                    getDateFormFieldType(fieldOptions?.dateOnly)
                }
                "dropdown", "dropdown_blank" -> {
                    // Both spellings build a drop-down from the same choices, and only
                    // "dropdown_blank" sets isBlank.
                    getDropDownFormFieldType(choices, domType == "dropdown_blank")
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Choices lacking an id or a value are skipped, and ids are stored as text through toString. A
     * null choices list gives an empty drop-down.
     */
    private fun getDropDownFormFieldType(choices: List<TimeEntryFieldChoiceApiModel>?, isBlank: Boolean): FormFieldType = FormFieldType.DropDown(
        null,
        choices = choices?.mapNotNull { choice ->
            choice.id?.let { id ->
                choice.value?.let { value ->
                    FormFieldChoice(
                        id = id.toString(),
                        value = value,
                        translatedValue = choice.translatedValue
                    )
                }
            }
        }.orEmpty(),
        isBlank = isBlank
    )

    private fun getDateFormFieldType(value: Boolean?): FormFieldType = if (value == true) FormFieldType.Date(null) else FormFieldType.DateTime(null)
}
