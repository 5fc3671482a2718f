/*
 * Builds the time entry form as a map of field view models keyed by field name, running on the
 * dispatcher given to DispatchedMapper. Each incoming field is routed by its name: the task field
 * becomes a dropdown model, the time-spent field becomes a numeric text field, and every other
 * field goes through the shared FormFieldUiMapper. The isAddTimeEntry flag in Input controls two
 * things. It decides whether a task field with no selected choice is kept, and whether user,
 * billable and execution time are prefilled. The prefill only takes effect for entries whose map
 * keys match those exact names.
 */
package app.di.user

import android.text.InputFilter
import app.form.FormFieldViewModel
import app.form.TextFieldViewModel2
import app.form.field.FormFieldModel
import app.formfield.ui.FormFieldUiMapper
import app.validation2.NumericInputValidator
import datetime.DateFormats
import talnero.form.state.MultiAutoCompleteFieldValidator
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import task.list.model.TaskOption
import timeformat.TimeInputFilter

class TimeEntryFormMapper(
    dispatcher: CoroutineDispatcher,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val formFieldUiMapper: FormFieldUiMapper
) : DispatchedMapper<TimeEntryFormMapper.Input, Map<String, FormFieldViewModel>>(dispatcher) {
    data class Input(
        val isAddTimeEntry: Boolean,
        val moduleType: ModuleType,
        val moduleID: String,
        val timeEntryFormFields: List<TimeEntryFormField>
    )

    /**
     * The time entry field is copied one-to-one into the generic mapper's input, with no item id
     * attached.
     */
    private suspend fun mapField(field: TimeEntryFormField) = formFieldUiMapper(
        FormFieldUiMapper.Input(
            id = field.id,
            fieldName = field.fieldName,
            fieldType = field.fieldType,
            placeholder = field.placeholder,
            position = field.position,
            required = field.required,
            editable = field.editable,
            label = field.label,
            default = field.default,
            itemId = null
        )
    )

    private fun createDropDownField(
        isAddTimeEntry: Boolean,
        moduleType: ModuleType,
        moduleID: String,
        field: TimeEntryFormField
    ): FormFieldViewModel? {
        val validator = MultiAutoCompleteFieldValidator()
        /**
         * The safe cast yields null for any field type other than DropDownLookup, so such a field
         * ends up with no task option.
         */
        val formFieldDropDownLookup = field.fieldType as? FormFieldType.DropDownLookup
        val formFieldSelectedChoice = formFieldDropDownLookup?.value
        /**
         * The selected choice's value and id become the TaskOption's first two arguments.
         */
        val taskOption = formFieldSelectedChoice?.let { selected ->
            TaskOption(
                selected.value,
                selected.id,
                null
            )
        }
        /**
         * In add mode a model is always returned, with an empty option list when nothing is
         * selected. In edit mode a field without a selection returns null, and map then drops it.
         */
        return if (isAddTimeEntry) {
            FormFieldModel(
                field.id,
                field.fieldName,
                field.label,
                "",
                field.placeholder,
                field.required,
                field.editable,
                field.default,
                validator,
                taskOption?.let { listOf(it) } ?: listOf<TaskOption>(),
                moduleType,
                moduleID,
                null,
                null
            )
        } else {
            taskOption?.let {
                FormFieldModel(
                    field.id,
                    field.fieldName,
                    field.label,
                    "",
                    field.placeholder,
                    field.required,
                    field.editable,
                    field.default,
                    validator,
                    listOf(it),
                    moduleType,
                    moduleID,
                    null,
                    null
                )
            }
        }
    }

    /**
     * The current value is taken only when the field type is Text, otherwise it is null. Input is
     * checked by NumericInputValidator and restricted by TimeInputFilter.
     */
    private fun createTimeSpentField(
        field: TimeEntryFormField
    ) = TextFieldViewModel2(
        field.id,
        field.fieldName,
        field.label,
        (field.fieldType as? FormFieldType.Text)?.value,
        field.placeholder,
        field.required,
        field.editable,
        field.default,
        NumericInputValidator(),
        1,
        1,
        1,
        arrayOf<InputFilter>(TimeInputFilter.TIME_INPUT_FILTER),
        null,
        null
    )

    override suspend fun map(input: Input): Map<String, FormFieldViewModel> {
        // mapNotNull discards any field whose builder returned null, such as an unselected task
        // field in edit mode.
        val listOfFormFields = input.timeEntryFormFields.mapNotNull { field ->
            val item: FormFieldViewModel? = when (field.name) {
                "task_id" -> createDropDownField(
                    isAddTimeEntry = input.isAddTimeEntry,
                    moduleType = input.moduleType,
                    moduleID = input.moduleID,
                    field = field
                )
                "time_spent" -> createTimeSpentField(field)
                else -> mapField(field)
            }
            item
        }.associateBy {
            it.name
        }
        // Edited entries keep their mapped values untouched.
        if (!input.isAddTimeEntry) return listOfFormFields

        // New entries are prefilled with the current user, billable and the current time
        listOfFormFields["user_id"]?.value =
            authenticatedUserInteractor.getCurrentUserDetail().id
        listOfFormFields["billable"]?.value = "true"
        // The current time in the system default zone is formatted with the ISO date-time
        // formatter from DateFormats.
        listOfFormFields["executed_at"]?.value = ZonedDateTime.now().format(DateFormats.ISO_DATE_TIME_FORMAT.dateFormatters)

        return listOfFormFields
    }
}
