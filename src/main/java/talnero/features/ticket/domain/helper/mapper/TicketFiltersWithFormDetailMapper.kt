/*
 * Turns a ticket form's field definitions and a saved filter's query into the list of editable
 * filter fields for that filter. map first appends four built-in fields (created_at, tags, due_by,
 * fr_due_by) to the form fields. It then keeps the default fields named in
 * TicketConstants.FILTER_FIELD_ORDER, in that order, and rebuilds each one by its type name in
 * updateFieldValueForDefaultField. Custom fields of supported types, plus the dependents of
 * default dynamic drop-downs, go through updateFieldValueForCustomField by their FormFieldType.
 * Both paths read the saved value with ticketFilterFormUtils.getQueryHash, widen single selects
 * into multi-selects, add placeholder choices and clear the required flag.
 */
package talnero.features.ticket.domain.helper.mapper

import android.content.Context
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.TicketFilterDetailResponse
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.features.ticket.domain.helper.util.TicketConstants
import talnero.features.ticket.domain.helper.util.TicketFilterFormUtils
import talnero.features.ticket.domain.usecase.list.model.DependentDateField
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldSelectedChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice
import talnero.libraries.form.lib.data.model.WorkspaceFormFieldChoice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import agentgroups.AgentGroupsRelationHelper
import resources.StringResources

/**
 * Has no mutable fields, so every call to map works only from its Input, the filter utilities and
 * the Context, which supplies the localized labels used as display values.
 */
class TicketFiltersWithFormDetailMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketFilterFormUtils: TicketFilterFormUtils,
    private val context: Context
) : DispatchedMapper<TicketFiltersWithFormDetailMapper.Input, List<TicketAgentFormField>>(dispatcher) {
    /**
     * Everything one mapping needs. currentUserId limits which workspaces are offered. workspaceId
     * picks the agents and groups, with 1 meaning all workspaces. The form fields are the source
     * definitions. The filter detail response carries the saved query and its meta. The relation
     * model supplies workspaces, agents and groups.
     */
    data class Input(
        val currentUserId: Long,
        val workspaceId: Long?,
        val ticketAgentFormFields: List<TicketAgentFormField>,
        val ticketFilterDetailResponse: TicketFilterDetailResponse,
        val agentGroupsRelationModel: AgentsGroupsRelationModel
    )

    /**
     * Output order is fixed: converted default fields in FILTER_FIELD_ORDER order, then converted
     * custom fields, each possibly followed by its own dependents.
     */
    override suspend fun map(input: Input): List<TicketAgentFormField> {
        /**
         * Collects one converted field per kept default field.
         */
        val defaultTicketFilterFields = mutableListOf<TicketAgentFormField>()
        /**
         * Collects the converted custom fields; one source field can add several entries here.
         */
        val customTicketFilterFields = mutableListOf<TicketAgentFormField>()
        /**
         * Works on a copy, so appending the built-in fields leaves the caller's list unchanged.
         */
        val ticketFieldList = input.ticketAgentFormFields.toMutableList()
        /**
         * The built-in fields are appended before the default filter runs, so like form fields
         * they survive only when marked default and named in FILTER_FIELD_ORDER.
         */
        addCreateAtField(ticketFieldList, input.ticketFilterDetailResponse)
        addTagsField(ticketFieldList, input.ticketFilterDetailResponse)
        addDueByField(ticketFieldList, input.ticketFilterDetailResponse)
        addFrDueByField(ticketFieldList, input.ticketFilterDetailResponse)

        val defaultTicketFormFields =
            ticketFieldList.filter {
                // Drops non-default fields and any default field whose name is not in the order
                // list.
                it.default && TicketConstants.FILTER_FIELD_ORDER.contains(
                    it.name
                )
            }.sortedBy {
                // indexOf never returns -1 here because the filter already required the name. If
                // the order list is [x, y] and fields arrive as y, x, they come out x, y. sortedBy
                // is stable, so two fields with the same name keep their input order.
                TicketConstants.FILTER_FIELD_ORDER.indexOf(it.name)
            }

        /**
         * Each default field is converted with the same user, workspace, response and relation
         * model.
         */
        defaultTicketFormFields.forEach {
            defaultTicketFilterFields.add(
                updateFieldValueForDefaultField(
                    input.currentUserId,
                    input.workspaceId,
                    it,
                    input.ticketFilterDetailResponse,
                    input.agentGroupsRelationModel
                )
            )
        }

        val customTicketFormFields =
            input.ticketAgentFormFields.filter {
                // Custom fields come from the original input, so the built-in fields never count
                // here. Only non-default fields whose fieldTypeName is in the custom types list
                // are kept.
                !it.default && TicketConstants.INSTANCE.getFILTER_CUSTOM_FIELDS_TYPES().contains(
                    it.fieldTypeName
                )
            }.toMutableList()

        // Dependent fields of default dynamic drop-downs are filtered like custom fields
        var customFormFieldsWithDynamicFields = customTicketFormFields
        /**
         * Each default dynamic drop-down builds a fresh list with its dependents placed ahead of
         * the list so far. With two such drop-downs A then B, the final order is B's dependents,
         * A's dependents, then the custom fields.
         */
        defaultTicketFormFields.filter { it.fieldType is FormFieldType.DropDownDynamic }
            .forEach {
                val dynamicFields = mutableListOf<TicketAgentFormField>()
                dynamicFields.addAll(customFormFieldsWithDynamicFields)
                val fieldDynamicFields =
                    (it.fieldType as FormFieldType.DropDownDynamic).dynamicFieldsMap
                // The map values are cast to field lists and flattened in the map's iteration
                // order before being inserted at index 0.
                dynamicFields.addAll(
                    0,
                    fieldDynamicFields.values.map { it2 -> it2 as List<TicketAgentFormField> }.flatten()
                )
                customFormFieldsWithDynamicFields = dynamicFields
            }

        /**
         * A custom dynamic drop-down contributes itself and then its converted dependents, so one
         * entry can add several fields. Types with no branch add none.
         */
        customFormFieldsWithDynamicFields.forEach {
            customTicketFilterFields.addAll(
                updateFieldValueForCustomField(
                    it,
                    input.ticketFilterDetailResponse
                )
            )
        }

        /**
         * Default fields go first so the filter form lists them above the custom ones.
         */
        val allFormFields = mutableListOf<TicketAgentFormField>()
        allFormFields.addAll(defaultTicketFilterFields)
        allFormFields.addAll(customTicketFilterFields)
        return allFormFields
    }

    /**
     * Reads the field's saved value by its name and rebuilds its type for filtering. It returns a
     * list because a dynamic drop-down also yields its dependent fields. A type with no branch
     * below leaves the list empty, so that field is left out of the output.
     */
    private suspend fun updateFieldValueForCustomField(
        it: TicketAgentFormField,
        ticketFilterDetailResponse: TicketFilterDetailResponse
    ): List<TicketAgentFormField> {
        // Null when the saved filter has no entry for this name; each branch then ends with no
        // selection.
        val filterQueryHash =
            ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, it.name)
        val list = mutableListOf<TicketAgentFormField>()
        when (it.fieldType) {
            is FormFieldType.Checkbox -> {
                // A checkbox becomes a single-choice drop-down whose choices come from the filter
                // utilities.
                val checkBoxChoices = ticketFilterFormUtils.getCheckBoxChoices()
                var selectedChoice: String? = null
                // Only a value that reads as true or false selects anything; any other value or a
                // missing entry leaves selectedChoice null.
                val checked = (filterQueryHash?.value as? JsonPrimitive)?.booleanOrNull
                if (checked != null) {
                    val checkedText = if (checked) {
                        context.getString(StringResources.checkedLabel)
                    } else {
                        context.getString(StringResources.uncheckedLabel)
                    }
                    // The match is made on the localized label. For example, true gives the
                    // checked label text, and the id of the choice whose value equals that text is
                    // selected. If no choice carries that text, the selection stays null.
                    selectedChoice = checkBoxChoices.find { choice -> choice.value == checkedText }?.id
                }
                // isBlank is set so the drop-down allows an empty selection.
                val updatedField = it.copy(
                    fieldType = FormFieldType.DropDown(
                        value = selectedChoice,
                        choices = ticketFilterFormUtils.getCheckBoxChoices(),
                        isBlank = true
                    )
                )
                list.add(updatedField)
            }

            is FormFieldType.DropDown -> {
                // Saved values stay raw strings from the array; a non-array value gives null.
                var selectedList =
                    (filterQueryHash?.value as? JsonArray)?.map { element -> element.jsonPrimitive.content }

                // Each "-1" is replaced by the localized none label, so ["-1", "5"] becomes [none
                // label, "5"]. Unlike the default drop-downs, values are not looked up against the
                // choices.
                selectedList = selectedList?.map { value ->
                    when (value) {
                        "-1" -> context.getString(StringResources.noneLabel)
                        else -> value
                    }
                }

                // The safe cast always succeeds inside this branch; the empty fallback only guards
                // the type.
                val updatedChoices = (it.fieldType as? FormFieldType.DropDown)?.choices
                    ?: emptyList()
                val updatedField = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedList,
                        choices = updatedChoices.toMutableList().also { choices ->
                            choices.add(0, ticketFilterFormUtils.emptyChoice())
                        }
                    )
                )
                list.add(updatedField)
            }

            is FormFieldType.DropDownDynamic -> {
                // Same value handling as a plain drop-down: raw strings, with "-1" shown as the
                // none label.
                var selectedList =
                    (filterQueryHash?.value as? JsonArray)?.map { element -> element.jsonPrimitive.content }

                selectedList = selectedList?.map { value ->
                    when (value) {
                        "-1" -> context.getString(StringResources.noneLabel)
                        else -> value
                    }
                }

                val updatedChoices =
                    (it.fieldType as FormFieldType.DropDownDynamic).choices.toMutableList()
                // The empty choice goes first in this copy as well.
                updatedChoices.add(0, ticketFilterFormUtils.emptyChoice())
                val updatedField = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedList,
                        choices = updatedChoices
                    )
                )
                list.add(updatedField)

                // Each dependent field is converted recursively with the same response, and its
                // results follow the parent in the list. A dependent that is itself dynamic adds
                // its own dependents after itself.
                val dynamicFields =
                    (it.fieldType as FormFieldType.DropDownDynamic).dynamicFieldsMap
                for ((_, value) in dynamicFields) {
                    for (field in value) {
                        list.addAll(
                            updateFieldValueForCustomField(
                                field as TicketAgentFormField,
                                ticketFilterDetailResponse
                            )
                        )
                    }
                }
            }

            is FormFieldType.DropDownLocation -> {
                // Location values are not remapped from "-1", unlike the other drop-down branches.
                val selectedList =
                    (filterQueryHash?.value as? JsonArray)?.map { element -> element.jsonPrimitive.content }

                val updatedChoices = (it.fieldType as FormFieldType.DropDownLocation).choices
                val updatedChoicesList = updatedChoices.toMutableList()
                // The empty location choice is also included in the name lookup below.
                updatedChoicesList.add(0, ticketFilterFormUtils.emptyLocationChoice())

                // Pairs each saved id with a display name taken from the padded choices, falling
                // back to the id itself. Id "12" with a choice named N gives (12, N), and an
                // unknown "99" gives (99, 99).
                var selectedChoices = selectedList?.mapIndexed { index, choice ->
                    val choiceText =
                        updatedChoicesList.find { it.id == choice }?.name ?: selectedList[index]
                    FormFieldSelectedChoice(
                        id = choice,
                        value = choiceText
                    )
                }

                val updatedField = it.copy(
                    fieldType = FormFieldType.DropDownLocationMultiple(
                        values = selectedChoices,
                        choices = updatedChoicesList
                    )
                )
                list.add(updatedField)
            }

            is FormFieldType.DropDownLookup -> {
                // Maps ids to display values taken from the response meta, which the lookup values
                // use below.
                val choicesList = mutableMapOf<String, String>()
                // Each meta value is read as an array of objects holding id and value. Entries
                // missing either are skipped, and a later duplicate id overwrites an earlier one.
                // The jsonObject and jsonArray accessors throw if the meta has another shape.
                ticketFilterDetailResponse.meta?.jsonObject?.values?.forEach { element ->
                    element.jsonArray.forEach { elem ->
                        val id = elem.jsonObject["id"]?.jsonPrimitive?.contentOrNull
                        val value = elem.jsonObject["value"]?.jsonPrimitive?.contentOrNull
                        id?.let { valueId ->
                            value?.let { valueValue ->
                                choicesList[valueId] = valueValue
                            }
                        }
                    }
                }

                // Accepts either bare ids or id/value objects in the saved array; the jsonArray
                // accessor throws when the saved value is not an array.
                val requesterList = filterQueryHash?.value?.jsonArray?.map { element ->
                    if (element is JsonPrimitive) {
                        val choice = element.contentOrNull
                        // "-1" becomes the none label. Otherwise the meta map supplies the name,
                        // falling back to the id, so "7" with a meta entry of id 7 and value V
                        // gives (7, V).
                        val choiceName = when (choice) {
                            "-1" -> {
                                context.getString(StringResources.noneLabel)
                            }

                            else -> {
                                choice?.let { key -> choicesList[key] } ?: choice
                            }
                        }
                        // choiceName is non-null whenever choice is, so only a JSON null element
                        // is dropped here.
                        if (choice != null && choiceName != null) {
                            FormFieldSelectedChoice(
                                id = choice,
                                value = choiceName
                            )
                        } else {
                            null
                        }
                    } else if (element is JsonObject) {
                        // An object element is taken as-is and needs both id and value as
                        // primitives.
                        val id = (element.jsonObject["id"] as? JsonPrimitive)?.contentOrNull
                        val value = (element.jsonObject["value"] as? JsonPrimitive)?.contentOrNull
                        id?.let { valueId ->
                            value?.let { valueValue ->
                                FormFieldSelectedChoice(
                                    id = valueId,
                                    value = valueValue
                                )
                            }
                        }
                    } else {
                        null
                    }
                }?.filterNotNull()

                // Carries over the lookup's datasource, so the multi-lookup can search the same
                // source. No option conditions apply while filtering.
                val updatedField = it.copy(
                    fieldType = FormFieldType.DropDownMultiLookup(
                        values = requesterList,
                        fieldOptionConditionsFieldNames = listOf(),
                        datasource = (it.fieldType as FormFieldType.DropDownLookup).datasource
                    )
                )
                list.add(updatedField)
            }

            is FormFieldType.Date -> {
                // The saved date filter is turned into the shared date-range value used by every
                // date field.
                val dateDueValue =
                    ticketFilterFormUtils.valueForDateFields(filterQueryHash)
                val updatedField = it.copy(
                    fieldType = FormFieldType.Custom(
                        info = DependentDateField(
                            value = dateDueValue,
                            choices = ticketFilterFormUtils.getDependentDateFieldChoices(
                                true
                            )
                        )
                    )
                )
                list.add(updatedField)
            }

            is FormFieldType.DateTime -> {
                // Same as Date, but the choice set is requested with false.
                val dateDueValue =
                    ticketFilterFormUtils.valueForDateFields(filterQueryHash)
                val updatedField = it.copy(
                    fieldType = FormFieldType.Custom(
                        info = DependentDateField(
                            value = dateDueValue,
                            choices = ticketFilterFormUtils.getDependentDateFieldChoices(
                                false
                            )
                        )
                    )
                )
                list.add(updatedField)
            }

            is FormFieldType.Dependent -> {
                // Each of the three levels is read from the saved query under its own field name.
                val dependentFieldType = it.fieldType as FormFieldType.Dependent
                // Level one is stored under the field's own name, so this reads the same entry as
                // filterQueryHash.
                val filterSelectedLevel =
                    ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, it.name)

                val filterLevelTwoQueryHash =
                    ticketFilterFormUtils.getQueryHash(
                        ticketFilterDetailResponse,
                        dependentFieldType.levelTwo.name
                    )

                val filterLevelThreeQueryHash =
                    ticketFilterFormUtils.getQueryHash(
                        ticketFilterDetailResponse,
                        dependentFieldType.levelThree.name
                    )

                // A non-primitive or missing value reads as null, which means no selection at that
                // level.
                var selectedLevel = (filterSelectedLevel?.value as? JsonPrimitive)?.contentOrNull

                // Each level maps "-1" to the none label independently of the others.
                selectedLevel = when (selectedLevel) {
                    "-1" -> context.getString(StringResources.noneLabel)
                    else -> selectedLevel
                }

                var levelTwo = (filterLevelTwoQueryHash?.value as? JsonPrimitive)?.contentOrNull

                levelTwo = when (levelTwo) {
                    "-1" -> context.getString(StringResources.noneLabel)
                    else -> levelTwo
                }

                var levelThree = (filterLevelThreeQueryHash?.value as? JsonPrimitive)?.contentOrNull

                levelThree = when (levelThree) {
                    "-1" -> context.getString(StringResources.noneLabel)
                    else -> levelThree
                }

                // The empty nested choice is added only to a non-empty list, so a level with no
                // choices stays empty.
                val choices = dependentFieldType.levelOneChoices.toMutableList()
                if (choices.size > 0) {
                    choices.add(0, ticketFilterFormUtils.emptyNestedChoice())
                }

                val levelTwoChoices = dependentFieldType.levelTwo
                val levelTwoChoicesMap = mutableMapOf<String, List<NestedFormFieldChoice>>()
                // Every parent key's option list gets the same padding, so each level-two list
                // offers an empty entry at the top.
                levelTwoChoices.choices.forEach { (key, options) ->
                    val updatedNestedChoicesList = options.toMutableList()
                    if (updatedNestedChoicesList.size > 0) {
                        updatedNestedChoicesList.add(
                            0,
                            ticketFilterFormUtils.emptyNestedChoice()
                        )
                    }
                    levelTwoChoicesMap[key] = updatedNestedChoicesList
                }

                // Level two keeps its definition but carries the saved value and the padded choice
                // lists.
                val levelTwoField = levelTwoChoices.copy(
                    value = levelTwo,
                    choices = levelTwoChoicesMap
                )

                val levelThreeChoices = dependentFieldType.levelThree
                val levelThreeChoicesMap = mutableMapOf<String, List<NestedFormFieldChoice>>()
                // Level three is padded per key in the same way as level two.
                levelThreeChoices.choices.forEach { (key, options) ->
                    val updatedNestedChoicesList = options.toMutableList()
                    if (updatedNestedChoicesList.size > 0) {
                        updatedNestedChoicesList.add(
                            0,
                            ticketFilterFormUtils.emptyNestedChoice()
                        )
                    }
                    levelThreeChoicesMap[key] = updatedNestedChoicesList
                }

                val levelThreeField = levelThreeChoices.copy(
                    value = levelThree,
                    choices = levelThreeChoicesMap
                )

                // Only the value and choice fields of the dependent type change; its other
                // properties carry over from the form.
                val updatedField = it.copy(
                    fieldType = dependentFieldType.copy(
                        levelOneValue = selectedLevel,
                        levelOneChoices = choices,
                        levelTwo = levelTwoField,
                        levelThree = levelThreeField
                    )
                )
                list.add(updatedField)
            }

            else -> {}
        }
        // No filter field is required, so required is cleared on the field and on every dependent
        // added to the list.
        return list.map { field -> field.copy(required = false) }
    }

    /**
     * Converts one default field by its fieldTypeName and always returns exactly one field. A type
     * name with no branch, or one of the built-in names, returns the field unchanged except for
     * required.
     */
    private suspend fun updateFieldValueForDefaultField(
        currentUserId: Long,
        workspaceId: Long?,
        it: TicketAgentFormField,
        ticketFilterDetailResponse: TicketFilterDetailResponse,
        agentsGroupsRelationModel: AgentsGroupsRelationModel
    ): TicketAgentFormField {
        // Null when the saved filter has no entry for this field name.
        val filterQueryHash =
            ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, it.name)

        // Starts as the unchanged field, so unmatched type names fall through as they are.
        var updatedFilterQueryHash = it
        val meta = ticketFilterDetailResponse.meta

        when (it.fieldTypeName) {
            "default_source", "default_priority",
            "default_urgency", "default_impact" -> {
                // Saved ids are turned into the choices' display values, and ids with no matching
                // choice are dropped. With choices for "2" only, ["2", "9"] gives just the display
                // value of 2. No empty choice is added in this branch.
                val choices = (it.fieldType as? FormFieldType.DropDown)?.choices ?: emptyList()
                val selectedChoices = (filterQueryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.mapNotNull { value ->
                        choices.find { choice -> choice.id == value }?.value
                    }

                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedChoices,
                        choices = choices
                    )
                )
            }

            "default_status" -> {
                // Status choices come from the special status field info; any other type gives an
                // empty list.
                var choices =
                    ((it.fieldType as? FormFieldType.Custom<*>)?.info as? TicketFormSpecialFields.StatusField)?.choices
                        ?: emptyList()
                // The all-unresolved choice goes to the top and is also matched when the saved ids
                // are resolved below.
                choices = choices.toMutableList().also { list ->
                    list.add(0, ticketFilterFormUtils.allUnresolvedChoice())
                }

                val selectedChoices = (filterQueryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.mapNotNull { value ->
                        choices.find { choice -> choice.id == value }?.value
                    }

                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedChoices,
                        choices = choices
                    )
                )
            }

            "default_workspace" -> {
                // The workspace filter holds a single primitive id, not an array, and it is kept
                // as the raw id.
                val selectedChoice =
                    (filterQueryHash?.value as? JsonPrimitive)?.contentOrNull
                val choicesMap =
                    (it.fieldType as FormFieldType.WorkspaceDropDown).choices
                val allFrshServiceWorkPlaces = mutableListOf<WorkspaceFormFieldChoice>()
                // Keeps only workspaces where the current user is listed as an agent. A choice id
                // missing from workplaceMap is skipped.
                choicesMap.forEach { choice ->
                    val workspace = agentsGroupsRelationModel.workplaceMap[choice.id]
                    if (workspace?.agents?.contains(currentUserId) == true) {
                        allFrshServiceWorkPlaces.add(choice)
                    }
                }
                val updatedChoicesMap = allFrshServiceWorkPlaces.toMutableList()
                // The all-workspaces entry uses id 1, the same id the agent and group branches
                // treat as all workspaces.
                updatedChoicesMap.add(0, WorkspaceFormFieldChoice(1, "All workspaces", null))

                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.WorkspaceDropDown(
                        value = selectedChoice,
                        choices = updatedChoicesMap,
                        isBlank = false
                    )
                )
            }

            "default_ticket_type" -> {
                // Ticket type may be defined as a plain or a dynamic drop-down; both supply
                // choices in the same form.
                val choices = (it.fieldType as? FormFieldType.DropDown)?.choices
                    ?: (it.fieldType as? FormFieldType.DropDownDynamic)?.choices ?: emptyList()

                // Ids are resolved to display values exactly as in the source/priority branch.
                val selectedChoices = (filterQueryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.mapNotNull { value ->
                        choices.find { choice -> choice.id == value }?.value
                    }

                // The name, and the field name with it, is rewritten to the key used for ticket
                // type in the filter query; the label stays the form's own.
                updatedFilterQueryHash = it.copy(
                    name = "ticket_type",
                    fieldName = "ticket_type",
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedChoices,
                        choices = choices
                    )
                )
            }

            "default_requester" -> {
                // Each saved element becomes an id with a display name. Bare ids are resolved
                // below, and objects must already carry both id and name.
                val requesterList = filterQueryHash?.value?.jsonArray?.mapNotNull { element ->
                    if (element is JsonPrimitive) {
                        val choice = element.contentOrNull
                        if (choice != null) {
                            // Display name comes from the response meta, the id is the fallback
                            val choiceName = meta?.jsonObject?.get("requester_id")?.jsonArray
                                ?.find { requester ->
                                    requester.jsonObject["id"]?.jsonPrimitive?.contentOrNull == choice
                                }
                                ?.jsonObject?.get("name")?.jsonPrimitive?.contentOrNull
                                ?: choice
                            FormFieldSelectedChoice(id = choice, value = choiceName)
                        } else {
                            null
                        }
                    } else if (element is JsonObject) {
                        // An object element is used only when both id and name are present.
                        val id = (element.jsonObject["id"] as? JsonPrimitive)?.contentOrNull
                        val name = (element.jsonObject["name"] as? JsonPrimitive)?.contentOrNull
                        if (id != null && name != null) {
                            FormFieldSelectedChoice(id = id, value = name)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } ?: listOf()

                // Name, field name and label are all set to requester_id, and no datasource is
                // passed to the multi-lookup.
                updatedFilterQueryHash = it.copy(
                    name = "requester_id",
                    fieldName = "requester_id",
                    label = "requester_id",
                    fieldType = FormFieldType.DropDownMultiLookup(
                        values = requesterList,
                        fieldOptionConditionsFieldNames = emptyList()
                    )
                )
            }

            "fr_due_by", "due_by", "tags", "created_at" -> {}

            "default_planned_start_date" -> {
                // Planned start dates use the planned-date choice set rather than the general date
                // choices.
                val dateDueValue = ticketFilterFormUtils.valueForDateFields(filterQueryHash)
                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.Custom(
                        info = DependentDateField(
                            value = dateDueValue,
                            choices = ticketFilterFormUtils.getPlannedDateChoices()
                        )
                    )
                )
            }

            "default_planned_end_date" -> {
                // Planned end dates use the same choice set and value conversion as planned start
                // dates.
                val dateDueValue = ticketFilterFormUtils.valueForDateFields(filterQueryHash)
                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.Custom(
                        info = DependentDateField(
                            value = dateDueValue,
                            choices = ticketFilterFormUtils.getPlannedDateChoices()
                        )
                    )
                )
            }

            "default_category" -> {
                // Requires the field type to be Dependent; it is then handled like the custom
                // dependent branch.
                val fieldData = it.fieldType as FormFieldType.Dependent
                val filterSelectedLevel =
                    ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, it.name)

                val filterLevelTwoQueryHash =
                    ticketFilterFormUtils.getQueryHash(
                        ticketFilterDetailResponse,
                        fieldData.levelTwo.name
                    )

                val filterLevelThreeQueryHash =
                    ticketFilterFormUtils.getQueryHash(
                        ticketFilterDetailResponse,
                        fieldData.levelThree.name
                    )

                // A missing value gives null, and "-1" is shown as the none label; the same
                // applies at each of the three levels.
                val selectedLevel = filterSelectedLevel?.value?.jsonPrimitive?.contentOrNull?.let { value ->
                    if (value == "-1") context.getString(StringResources.noneLabel) else value
                }
                val levelTwo = filterLevelTwoQueryHash?.value?.jsonPrimitive?.contentOrNull?.let { value ->
                    if (value == "-1") context.getString(StringResources.noneLabel) else value
                }
                val levelThree = filterLevelThreeQueryHash?.value?.jsonPrimitive?.contentOrNull?.let { value ->
                    if (value == "-1") context.getString(StringResources.noneLabel) else value
                }

                // Level one gets the empty nested choice only when it has choices.
                val choices = fieldData.levelOneChoices.toMutableList()
                if (choices.size > 0) {
                    choices.add(0, ticketFilterFormUtils.emptyNestedChoice())
                }

                val levelTwoChoices = fieldData.levelTwo
                val levelTwoChoicesMap = mutableMapOf<String, List<NestedFormFieldChoice>>()
                // Each level-two option list is padded per parent key, and empty lists stay empty.
                levelTwoChoices.choices.forEach { (key, options) ->
                    val updatedNestedChoicesList = options.toMutableList()
                    if (updatedNestedChoicesList.size > 0) {
                        updatedNestedChoicesList.add(
                            0,
                            ticketFilterFormUtils.emptyNestedChoice()
                        )
                    }
                    levelTwoChoicesMap[key] = updatedNestedChoicesList
                }

                val levelTwoField = levelTwoChoices.copy(
                    value = levelTwo,
                    choices = levelTwoChoicesMap
                )

                val levelThreeChoices = fieldData.levelThree
                val levelThreeChoicesMap = mutableMapOf<String, List<NestedFormFieldChoice>>()
                // Level three is padded the same way as level two.
                levelThreeChoices.choices.forEach { (key, options) ->
                    val updatedNestedChoicesList = options.toMutableList()
                    if (updatedNestedChoicesList.size > 0) {
                        updatedNestedChoicesList.add(
                            0,
                            ticketFilterFormUtils.emptyNestedChoice()
                        )
                    }
                    levelThreeChoicesMap[key] = updatedNestedChoicesList
                }

                val levelThreeField = levelThreeChoices.copy(
                    value = levelThree,
                    choices = levelThreeChoicesMap
                )

                // Only the values and choice lists change; the rest of the dependent type comes
                // from the form.
                updatedFilterQueryHash = it.copy(
                    fieldType = fieldData.copy(
                        levelOneValue = selectedLevel,
                        levelOneChoices = choices,
                        levelTwo = levelTwoField,
                        levelThree = levelThreeField
                    )
                )
            }

            "default_agent" -> {
                // Saved agent ids are kept raw here and are resolved after the choices are built.
                val selectedChoices =
                    (filterQueryHash?.value as? JsonArray)?.map { element -> element.jsonPrimitive.content }

                // Workspace id 1 stands for all workspaces
                val agents = AgentGroupsRelationHelper.getAgents(
                    agentsGroupsRelationModel,
                    if (workspaceId == 1L) null else workspaceId
                )
                // A deleted agent still appears but gets a suffix, so an agent named N shows as N
                // followed by the deleted label in parentheses.
                val choices = agents.map { agent ->
                    val name = if (agent.isDeleted) {
                        "${agent.name} (${context.getString(StringResources.deletedLabel)})"
                    } else {
                        agent.name
                    }
                    FormFieldChoice(
                        id = agent.id.toString(),
                        value = name
                    )
                }.toMutableList()
                // The me and unassigned choices go first and are matched like agents when saved
                // ids are resolved.
                choices.addAll(0, ticketFilterFormUtils.meAndUnAssignedChoices())

                // Ids that match no choice, such as an agent outside the chosen workspace, are
                // dropped from the selection.
                val selectedChoicesList = selectedChoices?.mapNotNull { value ->
                    choices.find { choice ->
                        choice.id == value
                    }?.value
                }

                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedChoicesList,
                        choices = choices
                    )
                )
            }

            "default_group" -> {
                val selectedChoices =
                    (filterQueryHash?.value as? JsonArray)?.map { element -> element.jsonPrimitive.content }

                // Workspace id 1 stands for all workspaces
                val groups = AgentGroupsRelationHelper.getGroups(
                    agentsGroupsRelationModel,
                    if (workspaceId == 1L) null else workspaceId
                )
                // Group ids become strings so they compare with the saved string ids.
                val choices = groups.map { group ->
                    FormFieldChoice(
                        id = group.id.toString(),
                        value = group.name
                    )
                }.toMutableList()

                // My-group goes first and unassigned second, ahead of the real groups; both take
                // part in the id lookup.
                choices.add(0, ticketFilterFormUtils.myGroupChoice())
                choices.add(1, ticketFilterFormUtils.unAssignedChoice())

                val selectedChoicesList = selectedChoices?.mapNotNull { value ->
                    choices.find { choice -> choice.id == value }?.value
                }

                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedChoicesList,
                        choices = choices
                    )
                )
            }

            "default_department" -> {
                // Departments get an empty choice at the top, and the saved ids are matched
                // against the padded list, so an id equal to the empty choice's id resolves too.
                val choices = (it.fieldType as? FormFieldType.DropDown)?.choices ?: emptyList()
                val updatedChoices = choices.toMutableList()
                updatedChoices.add(0, ticketFilterFormUtils.emptyChoice())

                val selectedChoices = (filterQueryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.mapNotNull { value ->
                        updatedChoices.find { choice -> choice.id == value }?.value
                    }

                updatedFilterQueryHash = it.copy(
                    fieldType = FormFieldType.DropDownMultiple(
                        value = selectedChoices,
                        choices = updatedChoices
                    )
                )
            }
        }
        // Clears required on every default field, whichever branch ran.
        return updatedFilterQueryHash.copy(required = false)
    }

    /**
     * Builds the created-at date-range field from the saved created_at entry and appends it to the
     * caller's list.
     */
    private suspend fun addCreateAtField(
        ticketFields: MutableList<TicketAgentFormField>,
        ticketFilterDetailResponse: TicketFilterDetailResponse
    ) {
        val filterCreateAt =
            ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, "created_at")
        // Constructor arguments are positional; the label comes from the created-at string
        // resource.
        val formField = TicketAgentFormField(
            "created_at",
            "created_at",
            "created_at",
            FormFieldType.Custom(
                info = DependentDateField(
                    value = ticketFilterFormUtils.valueForDateFields(filterCreateAt),
                    choices = ticketFilterFormUtils.getChoicesForCreatedAtField()
                )
            ),
            null,
            null,
            false,
            true,
            context.getString(StringResources.createdAtLabel),
            true,
            false,
            "default_dependent_date_range"
        )
        ticketFields.add(formField)
    }

    /**
     * Builds the due-by multi-select and resolves its saved ids against the fixed due-by choices.
     */
    private suspend fun addDueByField(
        ticketFieldList: MutableList<TicketAgentFormField>,
        ticketFilterDetailResponse: TicketFilterDetailResponse
    ) {
        val queryHash =
            ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, "due_by")
        val choices = ticketFilterFormUtils.getChoicesForDueBy()
        val formField = TicketAgentFormField(
            "due_by",
            "due_by",
            "due_by",
            FormFieldType.DropDownMultiple(
                value = (queryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.mapNotNull { value -> choices.find { it.id == value }?.value },
                choices = choices
            ),
            null,
            null,
            false,
            true,
            context.getString(StringResources.dueByLabel),
            true,
            false,
            "default_due_by"
        )
        ticketFieldList.add(formField)
    }

    /**
     * Same shape as the due-by field, but uses the first-response due-by key, choices and label.
     */
    private suspend fun addFrDueByField(
        ticketFieldList: MutableList<TicketAgentFormField>,
        ticketFilterDetailResponse: TicketFilterDetailResponse
    ) {
        val queryHash =
            ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, "fr_due_by")
        val choices = ticketFilterFormUtils.getChoicesForFRDueBy()
        val formField = TicketAgentFormField(
            "fr_due_by",
            "fr_due_by",
            "fr_due_by",
            FormFieldType.DropDownMultiple(
                value = (queryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.mapNotNull { value -> choices.find { it.id == value }?.value },
                choices = choices
            ),
            null,
            null,
            false,
            true,
            context.getString(StringResources.frDueByLabel),
            true,
            false,
            "default_fr_due_by"
        )
        ticketFieldList.add(formField)
    }

    /**
     * Builds the tags multi-lookup straight from the saved array, with no choice list.
     */
    private suspend fun addTagsField(
        ticketFields: MutableList<TicketAgentFormField>,
        ticketFilterDetailResponse: TicketFilterDetailResponse
    ) {
        val queryHash =
            ticketFilterFormUtils.getQueryHash(ticketFilterDetailResponse, "tags")
        val formField = TicketAgentFormField(
            "tags",
            "tags",
            "tags",
            FormFieldType.DropDownMultiLookup(
                values = (queryHash?.value as? JsonArray)
                    ?.map { element -> element.jsonPrimitive.content }
                    ?.map { tag ->
                        FormFieldSelectedChoice(id = tag, value = tag)
                    },
                fieldOptionConditionsFieldNames = listOf()
            ),
            null,
            null,
            false,
            true,
            context.getString(StringResources.tagsLabel),
            true,
            false,
            "default_text"
        )
        ticketFields.add(formField)
    }
}
