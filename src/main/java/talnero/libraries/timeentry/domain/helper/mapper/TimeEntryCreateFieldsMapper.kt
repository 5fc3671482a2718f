/*
 * Prepares a create form by filling the "user_id" drop-down with the given agents as its choices.
 * Every other field passes through untouched, and the work runs on the dispatcher handed to
 * DispatchedMapper.
 */
package talnero.libraries.timeentry.domain.helper.mapper

import talnero.libraries.common.business.data.model.Agent
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import kotlinx.coroutines.CoroutineDispatcher

class TimeEntryCreateFieldsMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<TimeEntryCreateFieldsMapper.Input, List<TimeEntryFormField>>(dispatcher) {

    data class Input(
        val timeEntryFields: List<TimeEntryFormField>,
        val agents: List<Agent>,
    )

    override suspend fun map(input: Input) = input.timeEntryFields.map {
        /**
         * The match is on the exact name, so only a field called "user_id" is rewritten.
         */
        if (it.name == "user_id")
            getUpdatedUserIDField(it, input.agents)
        else
            it
    }

    private fun getUpdatedUserIDField(field: TimeEntryFormField, agents: List<Agent>): TimeEntryFormField {
        // Each agent becomes one choice whose id is the agent's numeric id as text, so agent 42
        // gives id "42" with the agent's name as the value. An empty agent list gives an empty
        // choice list.
        val choices = agents.map { FormFieldChoice(id = it.id.toString(), value = it.name) }
        // If the field is not a DropDown, its type is kept as it is and no choices are added.
        val choiceField = field.fieldType as? FormFieldType.DropDown
        return field.copy(
            fieldType = choiceField?.copy(choices = choices) ?: field.fieldType
        )
    }
}
