/*
 * Converts the API models of an agent ticket form into TicketAgentFormField entries for the form
 * library. getTicketAgentFormFieldList walks the input in order and asks getFormFieldType to pick
 * a FormFieldType from each model's fieldType string. Any model whose type resolves to null or
 * whose id is null is dropped. Dropdowns with sections call back into getTicketAgentFormFieldList
 * for their nested fields, passing an empty nested map, so those nested fields cannot expand
 * sections of their own. The injected AuthenticatedUserInteractor supplies the account id, user id
 * and workspaces, which is why most methods suspend.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form.helper

import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldAgentApiModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldAgentChoiceApiModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldAgentNestedFieldApiModel
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldLevel
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormLocationField
import talnero.libraries.form.lib.data.model.FormMultiLocationField
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice
import talnero.libraries.form.lib.data.model.WorkspaceFormFieldChoice
import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.domain.helper.extension.getWorkspaces
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import org.apache.commons.lang.StringEscapeUtils

/**
 * Holds no state besides the injected interactor, so one instance can convert any number of forms.
 */
class TicketFormFieldAgentUtils(private val userInteractor: AuthenticatedUserInteractor) {

    /**
     * Returns one entry per input model that has both a non-null id and a recognized type, keeping
     * input order; an empty input gives an empty list. nestedFieldMap maps a ticket field id to
     * its model and is read only by dropdowns that have sections.
     */
    suspend fun getTicketAgentFormFieldList(
        nestedFieldMap: Map<Long, TicketFormFieldAgentApiModel>,
        apiModelList: List<TicketFormFieldAgentApiModel>
    ): List<TicketAgentFormField> {
        // Built up in place and returned as is; skipped models leave no gap or placeholder.
        val result = mutableListOf<TicketAgentFormField>()

        apiModelList.forEach { apiModel ->
            getFormFieldType(nestedFieldMap, apiModel)?.let { fieldType ->
                apiModel.id?.let { fieldId ->
                    result.add(
                        TicketAgentFormField(
                            id = fieldId.toString(),
                            name = getUpdatedFieldName(apiModel),
                            fieldName = getUpdatedFieldName(apiModel),
                            fieldType = fieldType,
                            null,
                            position = apiModel.position ?: 0,
                            required = apiModel.requiredForAgents ?: false,
                            true,
                            label = StringEscapeUtils.unescapeHtml(apiModel.label.orEmpty()),
                            default = (apiModel.defaultField ?: false),
                            requiredForClosure = apiModel.requiredForClosure ?: false,
                            fieldTypeName = apiModel.fieldType.orEmpty()
                        )
                    )
                }
            }
        }

        return result
    }

    private suspend fun getFormFieldType(
        nestedFieldMap: Map<Long, TicketFormFieldAgentApiModel>,
        apiModel: TicketFormFieldAgentApiModel
    ): FormFieldType? {
        // A null fieldType returns null from the whole function through the elvis return, and an
        // unknown string falls to else; either way the field is left out of the result.
        return when (apiModel.fieldType ?: return null) {
            FIELD_TYPE_DEFAULT_SUBJECT -> FormFieldType.Text(null)
            // A missing portalCc counts as false and a missing cc list becomes empty.
            FIELD_TYPE_DEFAULT_REQUESTER -> FormFieldType.Custom(
                info = TicketFormSpecialFields.RequesterField(
                    apiModel.portalCc ?: false,
                    apiModel.portalccTo.orEmpty()
                )
            )

            // The choice list drops hidden or incomplete choices, but the SLA map is built from
            // every choice, keyed by its id string; a null choice adds the key "null", and
            // duplicate ids keep the last flag.
            FIELD_TYPE_DEFAULT_STATUS -> {
                FormFieldType.Custom(
                    info = TicketFormSpecialFields.StatusField(
                        apiModel.choices?.toChoicesDataModels().orEmpty(),
                        apiModel.choices?.associate { it?.id.toString() to (it?.stopSlaTimer ?: false) }.orEmpty()
                    )
                )
            }

            // Priority, urgency, impact and source share the default dropdown settings: numeric
            // ids as choice ids and isBlank false.
            FIELD_TYPE_DEFAULT_PRIORITY -> getDropDownFormFieldType(apiModel, nestedFieldMap)
            FIELD_TYPE_DEFAULT_URGENCY -> getDropDownFormFieldType(apiModel, nestedFieldMap)
            FIELD_TYPE_DEFAULT_IMPACT -> getDropDownFormFieldType(apiModel, nestedFieldMap)
            FIELD_TYPE_DEFAULT_SOURCE -> getDropDownFormFieldType(apiModel, nestedFieldMap)
            // Ticket type uses each choice's raw value as its id, so the submitted value is that
            // string rather than the number.
            FIELD_TYPE_DEFAULT_TICKET_TYPE ->
                getDropDownFormFieldType(
                    apiModel,
                    nestedFieldMap,
                    emitSelectedValue = false,
                    emitSubmitValues = true
                )

            FIELD_TYPE_DEFAULT_GROUP -> FormFieldType.Custom(info = TicketFormSpecialFields.GroupField)
            FIELD_TYPE_DEFAULT_AGENT -> FormFieldType.Custom(info = TicketFormSpecialFields.AgentField)
            // Department keeps numeric ids but sets isBlank, unlike the other default dropdowns.
            FIELD_TYPE_DEFAULT_DEPARTMENT ->
                getDropDownFormFieldType(apiModel, nestedFieldMap, emitSelectedValue = true)

            FIELD_TYPE_DEFAULT_DESCRIPTION -> FormFieldType.Paragraph(null)
            // Category and nested_field build the same three-level structure and differ only in
            // how the level names are formed.
            FIELD_TYPE_DEFAULT_CATEGORY -> getDropDownDependentFieldType(apiModel, isFreeShotDropDown = false)
            FIELD_TYPE_NESTED_FIELD -> getDropDownDependentFieldType(apiModel, isFreeShotDropDown = true)
            FIELD_TYPE_DEFAULT_PLANNED_START_DATE -> FormFieldType.DateTime(null)
            FIELD_TYPE_DEFAULT_PLANNED_END_DATE -> FormFieldType.DateTime(null)
            FIELD_TYPE_DEFAULT_PLANNED_EFFORT -> FormFieldType.Text(null)
            // May return null when fewer than two workspaces qualify, which drops the workspace
            // field from the form.
            FIELD_TYPE_DEFAULT_WORKSPACE -> getWorkspaceDropDown(apiModel)
            FIELD_TYPE_CUSTOM_TEXT -> FormFieldType.Text(null)
            FIELD_TYPE_CUSTOM_PARAGRAPH -> FormFieldType.Paragraph(null)
            // Custom dropdowns set both flags: choice ids are raw values and the dropdown is
            // marked blank.
            FIELD_TYPE_CUSTOM_DROPDOWN ->
                getDropDownFormFieldType(
                    apiModel,
                    nestedFieldMap,
                    emitSelectedValue = true,
                    emitSubmitValues = true
                )
            FIELD_TYPE_CUSTOM_MULTI_SELECT_DROPDOWN -> getDropDownMultiFormFieldType(apiModel)
            FIELD_TYPE_CUSTOM_CHECKBOX -> FormFieldType.Checkbox(null)
            FIELD_TYPE_CUSTOM_NUMBER -> FormFieldType.Number(null)
            FIELD_TYPE_CUSTOM_DECIMAL -> FormFieldType.Decimal(null)
            FIELD_TYPE_CUSTOM_DATE -> getDateFieldType(apiModel)
            // Only this lookup carries the condition field names; lookups built in
            // getDropDownFormFieldType always pass an empty list.
            FIELD_TYPE_CUSTOM_LOOKUP ->
                FormFieldType.DropDownLookup(
                    null,
                    searchable = true,
                    fieldOptionConditionsFieldNames = apiModel.lookupConfig?.conditionFields.orEmpty(),
                    datasource = apiModel.lookupConfig?.dataSource
                )
            // Multi lookups built here ignore lookupConfig entirely, unlike multi-select dropdowns
            // that have one.
            FIELD_TYPE_CUSTOM_MULTI_LOOKUP -> FormFieldType.DropDownMultiLookup(null, emptyList())
            FIELD_TYPE_CUSTOM_CONTENT -> {
                // Only an explicit true shows the content; null or false drops the field.
                if (apiModel.displayedToAgents == true) {
                    FormFieldType.Content(
                        contentData = StringEscapeUtils.unescapeHtml(apiModel.content.orEmpty())
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * A null dateOnly counts as false, so the field falls back to date and time.
     */
    private fun getDateFieldType(apiModel: TicketFormFieldAgentApiModel): FormFieldType {
        return if (apiModel.dateOnly == true) {
            FormFieldType.Date(null)
        } else {
            FormFieldType.DateTime(null)
        }
    }

    private fun getDropDownMultiFormFieldType(apiModel: TicketFormFieldAgentApiModel): FormFieldType {
        // lookupConfig takes precedence over choices: when present, the inline choices are
        // ignored.
        return if (apiModel.lookupConfig != null) {
            if (apiModel.lookupConfig?.dataSource == LOCATION_LOOKUP_DATA_SOURCE) {
                FormFieldType.Custom(FormMultiLocationField(null))
            } else {
                FormFieldType.DropDownMultiLookup(null, emptyList())
            }
        } else {
            FormFieldType.DropDownMultiple(
                null,
                apiModel.choices?.toChoicesDataModels().orEmpty()
            )
        }
    }

    /**
     * Order of decisions: any sections make a DropDownDynamic even if lookupConfig is set; without
     * sections, a lookupConfig yields a location field or a lookup; otherwise a plain dropdown.
     * The choices are computed first even for the branches that never use them.
     */
    private suspend fun getDropDownFormFieldType(
        apiModel: TicketFormFieldAgentApiModel,
        nestedFieldMap: Map<Long, TicketFormFieldAgentApiModel>,
        emitSelectedValue: Boolean = false,
        emitSubmitValues: Boolean = false
    ): FormFieldType {
        // With emitSubmitValues true, each choice id is the raw value string instead of the
        // numeric id.
        val choices = apiModel.choices?.toChoicesDataModels(emitSubmitValues = emitSubmitValues)
            .orEmpty()

        return when {
            // Null and empty sections are treated alike.
            apiModel.sections.orEmpty().isEmpty() -> {
                if (apiModel.lookupConfig != null) {
                    if (apiModel.lookupConfig?.dataSource == LOCATION_LOOKUP_DATA_SOURCE) {
                        FormFieldType.Custom(FormLocationField(null))
                    } else {
                        FormFieldType.DropDownLookup(
                            null,
                            searchable = true,
                            fieldOptionConditionsFieldNames = emptyList(),
                            datasource = apiModel.lookupConfig?.dataSource
                        )
                    }
                } else {
                    // isBlank takes emitSelectedValue, which is how department and custom
                    // dropdowns differ from priority and the others.
                    FormFieldType.DropDown(
                        null,
                        choices = choices,
                        isBlank = emitSelectedValue
                    )
                }
            }

            else -> {
                // Sections reference choices by numeric id, so this lookup list keeps the numeric
                // ids and leaves values and labels out of StringEscapeUtils.unescapeHtml, whatever emitSubmitValues says.
                val unescapedLabelChoices = apiModel.choices
                    ?.toChoicesDataModels(emitSubmitValues = false, unescapeValues = false)
                    .orEmpty()
                // Keyed by the numeric id string; if two choices share an id, the later one wins.
                val emittedChoicesToLabelChoicesMap = unescapedLabelChoices.associateBy { it.id }

                // Fields shown for each selected choice of this dropdown
                val nestedFieldsMap = buildMap<String, List<TicketAgentFormField>> {
                    // Example: a section with choiceIds [5] and ticketFieldIds [11, 12], where
                    // choice 5 has value "Hardware". With emitSubmitValues true, "Hardware" maps
                    // to the fields built from models 11 and 12. Field ids absent from
                    // nestedFieldMap are skipped, and a choice id with no visible, complete choice
                    // is skipped through the inner return. A choice named by two sections keeps
                    // only the later section's fields.
                    apiModel.sections?.forEach { field ->
                        field?.choiceIds?.forEach { optionId ->
                            val label = emittedChoicesToLabelChoicesMap[optionId.toString()] ?: return@forEach
                            // Uses the same id form as the choices list, so the keys of the
                            // dynamic map match the id of whichever choice is selected.
                            val fieldId = if (emitSubmitValues) label.value else label.id
                            // Field ids missing from nestedFieldMap are dropped, so a section can
                            // end up with an empty list.
                            val nestedFields = field?.ticketFieldIds?.mapNotNull { nestedFieldMap[it] }.orEmpty()
                            // The empty map means any nested dropdown with sections resolves its
                            // own sections to empty lists.
                            this[fieldId] =
                                getTicketAgentFormFieldList(
                                    nestedFieldMap = emptyMap(),
                                    apiModelList = nestedFields
                                )
                        }
                    }
                }

                val dropdownNestedFields = FormFieldType.DropDownDynamic(
                    null,
                    choices = choices,
                    dynamicFieldsMap = nestedFieldsMap
                )

                dropdownNestedFields
            }
        }
    }

    // Level names of free-shot dropdowns are suffixed with the account id
    private suspend fun getDependentLevelName(freeShotDropdown: Boolean, nested: TicketFormFieldAgentNestedFieldApiModel?): String =
        if (freeShotDropdown) {
            "${nested?.name.orEmpty()}_${userInteractor.getCurrentUserEntity().accountId}"
        } else {
            nested?.name.orEmpty()
        }

    private suspend fun getDropDownDependentFieldType(
        apiModel: TicketFormFieldAgentApiModel,
        isFreeShotDropDown: Boolean
    ): FormFieldType {
        // Picks the first nested field marked level 2; if none exists, the level name and label
        // come out empty.
        val levelTwoField: TicketFormFieldAgentNestedFieldApiModel? = apiModel.nestedFields?.firstOrNull { nested ->
            nested?.level == 2
        }

        val levelThreeField: TicketFormFieldAgentNestedFieldApiModel? = apiModel.nestedFields?.firstOrNull { nested ->
            nested?.level == 3
        }

        // Maps each level-one choice id to its nested options. A null choice gets the key "", and
        // each option's name falls back to its value when the label is null or blank, e.g. label
        // "" and value "Laptop" gives the name "Laptop".
        val levelTwoFormFields: Map<String, List<NestedFormFieldChoice>> = apiModel.choices?.associate { choice ->
            val key = choice?.id?.toString().orEmpty()
            val values = choice?.nestedOptions?.map { nested ->
                NestedFormFieldChoice(
                    id = nested?.id.toString(),
                    name = StringEscapeUtils.unescapeHtml(nested?.label.takeUnless { it.isNullOrBlank() } ?: nested?.value.orEmpty()),
                    value = nested?.value.orEmpty()
                )
            }.orEmpty()
            key to values
        }.orEmpty()

        // Flattens the level-two options of all level-one choices and maps each option id to its
        // own nested options; a level-two id that appears under two parents keeps only the last
        // list.
        val levelThreeFormFields: Map<String, List<NestedFormFieldChoice>> = apiModel.choices?.mapNotNull { choice ->
            choice?.nestedOptions
        }?.flatten()?.associate { choice ->
            val key = choice?.id?.toString().orEmpty()
            val values = choice?.nestedOptions?.map { nested ->
                NestedFormFieldChoice(
                    id = nested?.id.toString(),
                    name = StringEscapeUtils.unescapeHtml(nested?.label.takeUnless { it.isNullOrBlank() } ?: nested?.value.orEmpty()),
                    value = nested?.value.orEmpty()
                )
            }.orEmpty()
            key to values
        }.orEmpty()

        val nested = FormFieldType.Dependent(
            null,
            levelOneChoices = apiModel.choices?.mapNotNull { choice ->
                if (choice?.id != null && choice.value != null && choice.label != null) {
                    NestedFormFieldChoice(
                        id = choice.id.toString(),
                        name = StringEscapeUtils.unescapeHtml(choice.label.takeUnless { it.isNullOrBlank() } ?: choice.value),
                        value = choice.value.orEmpty()
                    )
                } else {
                    null
                }
            }.orEmpty(),
            levelTwo = FormFieldLevel(
                getDependentLevelName(isFreeShotDropDown, levelTwoField),
                label = levelTwoField?.label.orEmpty(),
                value = null,
                choices = levelTwoFormFields
            ),
            levelThree = FormFieldLevel(
                getDependentLevelName(isFreeShotDropDown, levelThreeField),
                label = levelThreeField?.label.orEmpty(),
                value = null,
                choices = levelThreeFormFields
            )
        )

        return nested
    }

    /**
     * Matches each API choice to the user's workspaces by id string. A choice with no matching
     * workspace has a null state, which passes the draft check, so it is still offered.
     */
    private suspend fun getWorkspaceDropDown(apiModel: TicketFormFieldAgentApiModel): FormFieldType.WorkspaceDropDown? {
        // Fetched once per call; the current user entity, however, is requested again for every
        // draft workspace checked below.
        val allWorkspaces = userInteractor.getWorkspaces()
        val choices = mutableListOf<WorkspaceFormFieldChoice>()

        apiModel.choices?.forEach {
            val workspace = allWorkspaces.find { workspace ->
                workspace.id == it?.id.toString()
            }
            // Draft workspaces are only offered to their own agents
            if (workspace?.state != Workspace.State.DRAFT || userInteractor.getCurrentUserEntity().userId in workspace.agentIds) {
                val workspaceId = it?.id
                val workspaceLabel = it?.name

                // The workspace with id 1 is never offered as a choice
                if (workspaceId != null && workspaceLabel != null && workspaceId != 1L) {
                    choices.add(
                        WorkspaceFormFieldChoice(
                            id = workspaceId,
                            value = StringEscapeUtils.unescapeHtml(workspaceLabel),
                            logoUrl = it?.workspaceLogo
                        )
                    )
                }
            }
        }
        val formField = FormFieldType.WorkspaceDropDown(null, choices = choices)
        // Fewer than two choices returns null, and getFormFieldType then drops the whole field.
        return if (formField.choices.size > 1) {
            formField
        } else {
            null
        }
    }

    /**
     * The four fieldType checks run before the defaultField check, so those default fields always
     * get the fixed names; other default fields keep their API name unchanged.
     */
    private suspend fun getUpdatedFieldName(apiModel: TicketFormFieldAgentApiModel): String {
        return when {
            apiModel.fieldType == FIELD_TYPE_DEFAULT_AGENT -> RESPONDER_ID_FIELD_NAME
            apiModel.fieldType == FIELD_TYPE_DEFAULT_GROUP -> GROUP_ID_FIELD_NAME
            apiModel.fieldType == FIELD_TYPE_DEFAULT_TICKET_TYPE -> TICKET_TYPE_FIELD_NAME
            apiModel.fieldType == FIELD_TYPE_DEFAULT_DEPARTMENT -> DEPARTMENT_ID_FIELD_NAME
            apiModel.defaultField == true -> apiModel.name.orEmpty()
            // Custom field names are suffixed with the account id
            else -> "${apiModel.name.orEmpty()}_${userInteractor.getCurrentUserEntity().accountId}"
        }
    }

    /**
     * Keeps only choices with a non-null id and value whose visible flag is null or true. Example:
     * for id 3 and value "A &amp; B", emitSubmitValues false gives id "3" and value "A & B"; true
     * gives id "A &amp; B", since the id is never unescaped.
     */
    private fun List<TicketFormFieldAgentChoiceApiModel?>.toChoicesDataModels(
        emitSubmitValues: Boolean = false,
        unescapeValues: Boolean = true
    ): List<FormFieldChoice> {
        return mapNotNull { choice ->
            if (choice?.id != null &&
                choice.value != null &&
                (choice.visible == null || choice.visible == true)
            ) {
                FormFieldChoice(
                    id = if (emitSubmitValues) choice.value else choice.id.toString(),
                    value = if (unescapeValues) StringEscapeUtils.unescapeHtml(choice.value) else choice.value,
                    translatedValue = if (unescapeValues) StringEscapeUtils.unescapeHtml(choice.label) else choice.label
                )
            } else {
                null
            }
        }
    }

    /**
     * The field type strings are matched against the API's fieldType in getFormFieldType and
     * getUpdatedFieldName.
     */
    companion object {
        private const val FIELD_TYPE_DEFAULT_SUBJECT = "default_subject"
        private const val FIELD_TYPE_DEFAULT_REQUESTER = "default_requester"
        private const val FIELD_TYPE_DEFAULT_STATUS = "default_status"
        private const val FIELD_TYPE_DEFAULT_PRIORITY = "default_priority"
        private const val FIELD_TYPE_DEFAULT_URGENCY = "default_urgency"
        private const val FIELD_TYPE_DEFAULT_IMPACT = "default_impact"
        private const val FIELD_TYPE_DEFAULT_SOURCE = "default_source"
        private const val FIELD_TYPE_DEFAULT_TICKET_TYPE = "default_ticket_type"
        private const val FIELD_TYPE_DEFAULT_GROUP = "default_group"
        private const val FIELD_TYPE_DEFAULT_AGENT = "default_agent"
        private const val FIELD_TYPE_DEFAULT_DEPARTMENT = "default_department"
        private const val FIELD_TYPE_DEFAULT_DESCRIPTION = "default_description"
        private const val FIELD_TYPE_DEFAULT_CATEGORY = "default_category"
        private const val FIELD_TYPE_DEFAULT_PLANNED_START_DATE = "default_planned_start_date"
        private const val FIELD_TYPE_DEFAULT_PLANNED_EFFORT = "default_planned_effort"
        private const val FIELD_TYPE_DEFAULT_PLANNED_END_DATE = "default_planned_end_date"
        private const val FIELD_TYPE_DEFAULT_WORKSPACE = "default_workspace"
        private const val FIELD_TYPE_CUSTOM_TEXT = "custom_text"
        private const val FIELD_TYPE_CUSTOM_PARAGRAPH = "custom_paragraph"
        private const val FIELD_TYPE_CUSTOM_DROPDOWN = "custom_dropdown"
        private const val FIELD_TYPE_CUSTOM_MULTI_SELECT_DROPDOWN = "custom_multi_select_dropdown"
        private const val FIELD_TYPE_CUSTOM_CHECKBOX = "custom_checkbox"
        private const val FIELD_TYPE_CUSTOM_DATE = "custom_date"
        private const val FIELD_TYPE_CUSTOM_NUMBER = "custom_number"
        private const val FIELD_TYPE_CUSTOM_DECIMAL = "custom_decimal"
        private const val FIELD_TYPE_CUSTOM_LOOKUP = "custom_lookup"
        private const val FIELD_TYPE_CUSTOM_MULTI_LOOKUP = "custom_multi_lookup"
        private const val FIELD_TYPE_NESTED_FIELD = "nested_field"
        private const val FIELD_TYPE_CUSTOM_CONTENT = "custom_content"

        /**
         * Fixed names used in place of the API name for the agent, group, ticket type and
         * department fields.
         */
        private const val RESPONDER_ID_FIELD_NAME = "responder_id"
        private const val GROUP_ID_FIELD_NAME = "group_id"
        private const val TICKET_TYPE_FIELD_NAME = "type"
        private const val DEPARTMENT_ID_FIELD_NAME = "department_id"

        /**
         * Compared with lookupConfig.dataSource to choose the location field in both single and
         * multi-select dropdowns.
         */
        private const val LOCATION_LOOKUP_DATA_SOURCE = "1"
    }
}
