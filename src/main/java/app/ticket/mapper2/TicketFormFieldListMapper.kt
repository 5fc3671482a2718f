/*
 * Converts the agent ticket form fields into form field view models keyed by field name. Each
 * field takes one of two paths. Custom fields carrying a DependentDateField become nested view
 * models built here, other custom fields are dropped, and every other type goes to
 * FormFieldUiMapper with a resolved label and an inline flag. The ticket type field first has its
 * type localized, and the agent, group, department and requester fields get localized labels in
 * place of their own.
 */
package app.ticket.mapper2

import account.Option
import android.content.Context
import app.date.localizeFormFieldType
import app.form.FormFieldViewModel
import app.form.FormNestedFieldViewModel
import app.form.FormNestedFieldViewModel.ChoiceSelection.DateRangePickerChoice
import app.form.FormNestedFieldViewModel.ChoiceSelection.DayOrMonthRangePickerChoice
import app.form.FormNestedFieldViewModel.ChoiceSelection.NormalDropDownChoice
import app.form.FormNestedFieldViewModel.ParentValue.DateRangeParentValue
import app.form.FormNestedFieldViewModel.ParentValue.DayOrMonthParentValue
import app.form.FormNestedFieldViewModel.ParentValue.NormalDropDownParentValue
import app.formfield.TicketFilterField
import app.formfield.ui.FormFieldUiMapper
import com.talnero.helpdesk.R
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.usecase.list.model.ChoiceType
import talnero.features.ticket.domain.usecase.list.model.DependentDateField
import talnero.features.ticket.domain.usecase.list.model.ValueType
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import language.FsPirateLanguage

class TicketFormFieldListMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val fsPirateLanguage: FsPirateLanguage
) : DispatchedMapper<List<TicketAgentFormField>, Map<String, FormFieldViewModel>>(dispatcher) {
    override suspend fun map(input: List<TicketAgentFormField>): Map<String, FormFieldViewModel> {
        // mapNotNull drops the null produced for custom types other than DependentDateField, so
        // those fields never appear in the result.
        val fields = input.mapNotNull { field ->
            var fieldType = field.fieldType
            // Only the field with this type name is localized, and the localized type then decides
            // the branch below and is what reaches the UI mapper.
            if (field.fieldTypeName == "default_ticket_type") {
                fieldType = fieldType.localizeFormFieldType(context, fsPirateLanguage)
            }

            // Dispatch is on the field type, not on its name, so a custom type is recognised only
            // through its info payload.
            when (fieldType) {
                is FormFieldType.Custom<*> -> when (val customFormField = fieldType.info) {
                    is DependentDateField -> mapDependentDateField(field, customFormField)
                    else -> null
                }
                else -> formFieldUiMapper.invoke(FormFieldUiMapper.Input(
                    id = field.id,
                    fieldName = field.fieldName,
                    fieldType = fieldType,
                    placeholder = field.placeholder,
                    position = field.position,
                    required = field.required,
                    editable = field.editable,
                    label = resolveLabel(field).orEmpty(),
                    default = field.default,
                    itemId = null,
                    // Only these fields show their choices inline, as the filter query reads them
                    inline = when (field.fieldName) {
                        // For these six filter fields the inline flag takes the field's default,
                        // so a priority field with default true is inline, while any other field
                        // is false whatever its default.
                        TicketFilterField.DUE_BY.nameString,
                        TicketFilterField.FR_DUE_BY.nameString,
                        TicketFilterField.PRIORITY.nameString,
                        TicketFilterField.URGENCY.nameString,
                        TicketFilterField.IMPACT.nameString,
                        TicketFilterField.TICKET_TYPE.nameString -> field.default
                        else -> false
                    }
                ))
            }
        }

        // associateBy keeps the last element for a repeated name, so if two fields share a name
        // the later one wins.
        return fields.associateBy { it.name }
    }

    /**
     * Copies the base attributes of the field and converts its dependent date value and choices
     * into the nested view model's own types, passing null for the last three constructor
     * arguments.
     */
    private fun mapDependentDateField(
        field: TicketAgentFormField,
        dependentDateField: DependentDateField
    ): FormNestedFieldViewModel {
        return FormNestedFieldViewModel(
            field.id,
            field.fieldName,
            field.label,
            field.placeholder.orEmpty(),
            field.required,
            field.editable,
            field.default,
            when (val value = dependentDateField.value) {
                // A missing value gives no parent value; each ValueType variant maps to the
                // matching ParentValue, and date range bounds are converted to LocalDate.
                null -> null
                is ValueType.NormalDropDown -> NormalDropDownParentValue(value.parentValue)
                is ValueType.DayOrMonthRangePicker -> DayOrMonthParentValue(
                    value.parentValue,
                    value.value
                )
                is ValueType.DateRangePicker -> DateRangeParentValue(
                    value.parentValue,
                    value.fromDate.toLocalDate(),
                    value.toDate.toLocalDate()
                )
            },
            dependentDateField.choices.map { choiceType ->
                when (choiceType) {
                    is ChoiceType.NormalDropDown -> NormalDropDownChoice(
                        choiceType.choice.mapChoice()
                    )
                    is ChoiceType.DayOrMonthRangePicker -> DayOrMonthRangePickerChoice(
                        choiceType.choice.mapChoice(),
                        choiceType.dependentChoices.map { it.mapChoice() }
                    )
                    is ChoiceType.DateRangePicker -> DateRangePickerChoice(
                        choiceType.choice.mapChoice(),
                        choiceType.allowToChooseFutureDate
                    )
                }
            },
            null,
            null,
            null
        )
    }

    /**
     * Option takes the choice value first and its id second.
     */
    private fun FormFieldChoice.mapChoice(): Option {
        return Option(this.value, this.id)
    }

    /**
     * The four names are checked in order and the first match returns its localized string;
     * otherwise the field's own label is returned, which may be null and is turned into an empty
     * string by the caller.
     */
    private fun resolveLabel(field: TicketAgentFormField): String? {
        val fieldName = field.fieldName
        return if (fieldName == TicketFilterField.AGENT.nameString) {
            fsPirateLanguage.getString(R.string.ticket_detail_quick_action_update_dropdown_agent_field)
        } else if (fieldName == TicketFilterField.GROUP.nameString) {
            fsPirateLanguage.getString(R.string.ticket_detail_quick_action_update_dropdown_group_field)
        } else if (fieldName == TicketFilterField.DEPARTMENT_ID.nameString) {
            fsPirateLanguage.getString(R.string.ticket_detail_quick_action_update_dropdown_department_field)
        } else if (fieldName == TicketFilterField.REQUESTER.nameString) {
            fsPirateLanguage.getString(R.string.ticket_detail_quick_action_update_dropdown_requester_field)
        } else field.label
    }
}
