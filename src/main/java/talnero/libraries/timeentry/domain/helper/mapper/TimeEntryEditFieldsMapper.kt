/*
 * Prefills form fields for editing an existing time entry. Fields flagged as default are matched
 * by name to the entry's own properties. Other fields take their value from the entry's
 * customFields map under the same name. Plain values go through TimeEntryFieldsDomainUtil, while
 * the task and user fields are set directly to the entry's single task or agent and locked against
 * editing.
 */
package talnero.libraries.timeentry.domain.helper.mapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldSelectedChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.timeentry.data.model.TimeEntry
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import talnero.libraries.timeentry.domain.helper.util.TimeEntryFieldsDomainUtil
import datetime.DateFormats
import kotlinx.coroutines.CoroutineDispatcher

class TimeEntryEditFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val timeEntryFieldsDomainUtil: TimeEntryFieldsDomainUtil,
) : DispatchedMapper<TimeEntryEditFieldsMapper.Input, List<TimeEntryFormField>>(dispatcher) {

    data class Input(
        val timeEntryFields: List<TimeEntryFormField>,
        val timeEntry: TimeEntry,
    )

    override suspend fun map(input: Input) = input.timeEntryFields.map {
        /**
         * The default flag picks the lookup source. A field that is not default is never matched
         * against the names below, even if it shares one.
         */
        if (it.default)
            updateFieldValueForDefaultField(field = it, timeEntry = input.timeEntry)
        else
            updateFieldValueForCustomField(field = it, timeEntry = input.timeEntry)
    }

    /**
     * A default field with a name not listed below is returned unchanged. A null property such as
     * a missing executedAt becomes JsonNull through JsonPrimitive, so the field is still passed on
     * for updating.
     */
    private suspend fun updateFieldValueForDefaultField(
        field: TimeEntryFormField,
        timeEntry: TimeEntry,
    ) = when (field.name) {
        "executed_at" -> getUpdatedDefaultField(
            field = field,
            fieldValue = JsonPrimitive(
                timeEntry.executedAt?.format(DateFormats.ISO_DATE_TIME_FORMAT.dateFormatters)
            )
        )
        "note" -> getUpdatedDefaultField(
            field = field,
            fieldValue = JsonPrimitive(timeEntry.note)
        )
        "time_spent" -> getUpdatedDefaultField(
            field = field,
            fieldValue = JsonPrimitive(timeEntry.timeSpent)
        )
        "billable" -> getUpdatedDefaultField(
            field = field,
            fieldValue = JsonPrimitive(timeEntry.billable)
        )
        "task_id" -> getUpdatedTaskIDField(
            field = field,
            task = timeEntry.task
        )
        "user_id" -> getUpdatedUserIDField(
            field = field,
            agent = timeEntry.agent
        )
        else -> field
    }

    private suspend fun updateFieldValueForCustomField(
        field: TimeEntryFormField,
        timeEntry: TimeEntry,
    ): TimeEntryFormField {
        // A missing customFields map or a missing key both yield a null value, which is still sent
        // through the common update path.
        val fieldValue = timeEntry.customFields?.get(field.name) ?: null
        return getUpdatedDefaultField(field = field, fieldValue = fieldValue)
    }

    private suspend fun getUpdatedDefaultField(
        field: TimeEntryFormField,
        fieldValue: JsonElement?,
    ) = timeEntryFieldsDomainUtil.updateFieldValueForCommonTimeEntryField(
        field = field,
        fieldValue = fieldValue
    )

    /**
     * The task field's value becomes the entry's task as a selected choice, with the id as text
     * and the title as the value. A null task clears the value. The field is made non-editable
     * even when its type is not a DropDownLookup and is kept as it is.
     */
    private fun getUpdatedTaskIDField(field: TimeEntryFormField, task: TimeEntry.Task?): TimeEntryFormField = field.copy(
        fieldType = (field.fieldType as? FormFieldType.DropDownLookup)?.copy(
            value = task?.let {
                FormFieldSelectedChoice(id = it.id.toString(), value = it.title)
            }
        ) ?: field.fieldType,
        editable = false
    )

    /**
     * The user drop-down is narrowed to just the entry's agent. For example, agent id 7 gives
     * value "7" and a single choice ("7", name). With no agent, the value is null and the choice
     * list is empty. The field is locked either way.
     */
    private fun getUpdatedUserIDField(field: TimeEntryFormField, agent: TimeEntry.Agent?): TimeEntryFormField = field.copy(
        fieldType = (field.fieldType as? FormFieldType.DropDown)?.copy(
            value = agent?.let {
                FormFieldChoice(id = it.id.toString(), value = it.name)
            }?.id,
            choices = agent?.let {
                listOf(
                    FormFieldChoice(id = it.id.toString(), value = it.name)
                )
            } ?: listOf()
        ) ?: field.fieldType,
        editable = false
    )
}
