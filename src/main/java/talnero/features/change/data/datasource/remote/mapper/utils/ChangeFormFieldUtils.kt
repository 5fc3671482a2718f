/*
 * Turns change-form field API models into ChangeFormField objects, choosing a FormFieldType for
 * each one from its fieldType string. getChangeFormFieldList is the only public entry point. It
 * calls getFormFieldType, which hands off to builders for plain, multi, lookup, dependent and
 * workspace dropdowns, and for the ChangeFormSpecialFields types. Several of these steps suspend
 * because they read the current user's accountId or userId from AuthenticatedUserInteractor, which
 * is the class's only state. A field is dropped from the result when its id is null or its type
 * maps to null.
 */
package talnero.features.change.data.datasource.remote.mapper.utils

import talnero.features.change.data.datasource.remote.model.ChangeFieldApiModel
import talnero.features.change.data.datasource.remote.model.ChoiceApiModel
import talnero.features.change.data.datasource.remote.model.NestedFieldApiModel
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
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
 * Holds no state of its own besides the injected interactor, so every user-dependent name or
 * filter is read fresh from the current user entity on each call.
 */
class ChangeFormFieldUtils(
    private val userInteractor: AuthenticatedUserInteractor
) {

    private fun getDateFieldType(): FormFieldType = FormFieldType.DateTime(null)

    /**
     * With addAccountId the level name gets the current accountId as a suffix, so "city" with
     * account 42 becomes "city_42". A null nested field gives "_42", or "" when no suffix is
     * added.
     */
    private suspend fun getDependentLevelName(addAccountId: Boolean, nestedFieldApiModel: NestedFieldApiModel?): String {
        return if (addAccountId) {
            "${nestedFieldApiModel?.name ?: ""}_${userInteractor.getCurrentUserEntity().accountId}"
        } else {
            nestedFieldApiModel?.name ?: ""
        }
    }

    /**
     * Builds a three-level dependent dropdown. The top-level choices form the first level, and the
     * nested field definitions with level 2 and level 3 supply the names and labels of the second
     * and third levels.
     */
    private suspend fun getDropDownDependentFieldType(changeFieldApiModel: ChangeFieldApiModel, addAccountId: Boolean): FormFieldType.Dependent {
        // Only the first definition at each level is used, and a missing one leaves that level's
        // name and label empty.
        val categoryField = changeFieldApiModel.nestedFields?.firstOrNull {
            it?.level == 2
        }
        val subCategoryField = changeFieldApiModel.nestedFields?.firstOrNull {
            it?.level == 3
        }

        // Maps each top-level choice id to its second-level options. A null choice id becomes the
        // key "", and associate keeps the last entry when keys repeat.
        val subCategories = changeFieldApiModel.choices?.associate {
            (it?.id?.toString() ?: "") to (it?.nestedOptions?.map { option ->
                val label = if (!option?.label.isNullOrBlank()) {
                    // A null or blank label falls back to the option's value, so the dropdown
                    // never shows an empty text when a value exists.
                    option?.label ?: ""
                } else {
                    option?.value ?: ""
                }
                // A null option id is turned into the string "null" here, because toString is
                // called on the nullable id.
                NestedFormFieldChoice(
                    option?.id.toString(),
                    StringEscapeUtils.unescapeHtml(label),
                    option?.value ?: ""
                )
            } ?: emptyList())
        } ?: emptyMap()

        // Flattens the second-level options of all top-level choices and maps each second-level
        // option id to its third-level options. Second-level ids that repeat across branches
        // overwrite earlier entries.
        val items = changeFieldApiModel.choices?.mapNotNull {
            it?.nestedOptions
        }?.flatten()?.associate {
            (it?.id?.toString() ?: "") to (it?.nestedOptions?.map { option ->
                val label = if (!option?.label.isNullOrBlank()) {
                    option?.label ?: ""
                } else {
                    option?.value ?: ""
                }
                NestedFormFieldChoice(
                    option?.id.toString(),
                    StringEscapeUtils.unescapeHtml(label),
                    option?.value ?: ""
                )
            } ?: emptyList())
        } ?: emptyMap()

        // Unlike the lower levels, a top-level choice lacking an id, label or value is skipped
        // entirely rather than given defaults.
        val category = changeFieldApiModel.choices?.mapNotNull { choice ->
            if (choice?.id == null || choice.label == null || choice.value == null) return@mapNotNull null

            val label = if (choice.label.isNotBlank()) choice.label else choice.value

            NestedFormFieldChoice(
                choice.id.toString(),
                StringEscapeUtils.unescapeHtml(label),
                choice.value
            )
        } ?: emptyList()

        // The field and both levels start with a null current value; only the choice lists and
        // level names are filled in.
        return FormFieldType.Dependent(
            null,
            category,
            FormFieldLevel(
                getDependentLevelName(addAccountId, categoryField),
                categoryField?.name ?: "",
                categoryField?.label ?: "",
                null,
                subCategories
            ),
            FormFieldLevel(
                getDependentLevelName(addAccountId, subCategoryField),
                subCategoryField?.name ?: "",
                subCategoryField?.label ?: "",
                null,
                items
            )
        )
    }

    /**
     * A lookupConfig takes precedence over static choices. The choices are still converted first
     * but are only used when lookupConfig is null.
     */
    private fun getDropDownFormFieldType(
        changeFieldApiModel: ChangeFieldApiModel,
        useLabelAsId: Boolean = false,
        isFieldForFilter: Boolean = false
    ): FormFieldType {
        // When isFieldForFilter is set, each choice's id becomes its value string instead of its
        // numeric id.
        val choices = changeFieldApiModel.choices?.toChoicesDataModels(
            isFieldForFilter = isFieldForFilter
        ) ?: emptyList()

        changeFieldApiModel.lookupConfig?.let {
            // A dataSource of exactly "1" yields a single location custom field; any other
            // dataSource becomes a lookup dropdown that keeps that dataSource and has no condition
            // fields.
            return if (it.dataSource == "1") {
                FormFieldType.Custom(FormLocationField(null))
            } else {
                FormFieldType.DropDownLookup(
                    null,
                    true,
                    emptyList(),
                    it.dataSource
                )
            }
        } ?: run {
            return FormFieldType.DropDown(
                null,
                choices,
                useLabelAsId
            )
        }
    }

    private fun getDropDownMultiFormFieldType(changeFieldApiModel: ChangeFieldApiModel): FormFieldType {
        // Choices here prefer displayId over id, through the useDisplayId branch of
        // toChoicesDataModels.
        val choices =
            changeFieldApiModel.choices?.toChoicesDataModels(useDisplayId = true) ?: emptyList()

        changeFieldApiModel.lookupConfig?.let {
            // Same dataSource rule as the single dropdown, but producing the multi-location and
            // multi-lookup variants.
            return if (it.dataSource == "1") {
                FormFieldType.Custom(FormMultiLocationField(null))
            } else {
                FormFieldType.DropDownMultiLookup(
                    null,
                    emptyList()
                )
            }
        } ?: run {
            return FormFieldType.DropDownMultiple(
                null,
                choices
            )
        }
    }

    /**
     * Returns null for a missing or unrecognised fieldType, and getChangeFormFieldList then leaves
     * the field out.
     */
    private suspend fun getFormFieldType(model: ChangeFieldApiModel): FormFieldType? {
        val fieldType = model.fieldType ?: return null

        // Several type strings share one result. The four planning-text types and "planning_field"
        // all become ChangePlanningField, and "default_category" and "nested_field" both build
        // dependent dropdowns, differing only in whether level names get the account suffix.
        return when (fieldType) {
            "custom_text" -> FormFieldType.Text(null)
            "default_workspace" -> getWorkspaceDropDown(model)
            "custom_checkbox" -> FormFieldType.Checkbox(null)
            "default_subject" -> FormFieldType.Text(null)
            "custom_date" -> getDateFieldType()
            "default_planned_start_date" -> FormFieldType.DateTime(null)
            "custom_paragraph" -> FormFieldType.Paragraph(null)
            "default_priority" -> getDropDownFormFieldType(model)
            "default_risk" -> getDropDownFormFieldType(model)
            "default_category" -> getDropDownDependentFieldType(model, false)
            "custom_multi_select_dropdown" -> getDropDownMultiFormFieldType(model)
            "default_change_impact", "default_change_reason" , "default_backout_plan", "default_change_plan" -> FormFieldType.Custom(ChangeFormSpecialFields.ChangePlanningField(null))
            "custom_content" -> {
                // Content is kept only when displayedToAgents is exactly true; false or null drops
                // the field.
                if (model.displayedToAgents == true) {
                    FormFieldType.Content(StringEscapeUtils.unescapeHtml(model.content ?: ""))
                } else {
                    null
                }
            }
            "custom_dropdown" -> getDropDownFormFieldType(model, true, true)
            "default_change_window" -> FormFieldType.Custom(ChangeFormSpecialFields.ChangeWindowField(null))
            "custom_lookup" -> FormFieldType.DropDownLookup(
                null,
                true,
                model.lookupConfig?.conditionFields ?: emptyList(),
                model.lookupConfig?.dataSource
            )

            "custom_multi_lookup" -> FormFieldType.DropDownMultiLookup(
                null,
                model.lookupConfig?.conditionFields ?: emptyList()
            )

            "nested_field" -> getDropDownDependentFieldType(model, true)
            "custom_decimal" -> FormFieldType.Decimal(null)
            "custom_number" -> FormFieldType.Number(null)
            "default_planned_end_date" -> FormFieldType.DateTime(null)
            "default_group" -> FormFieldType.Custom(ChangeFormSpecialFields.GroupField)
            "default_department" -> getDropDownFormFieldType(model, true)
            "default_description" -> FormFieldType.ParagraphHtml(null)
            "default_impact" -> getDropDownFormFieldType(model)
            "default_agent" -> FormFieldType.Custom(ChangeFormSpecialFields.AgentField)
            "default_change_type" -> getDropDownFormFieldType(model)
            "default_requester" -> FormFieldType.Custom(ChangeFormSpecialFields.RequesterField)
            "planning_field" -> FormFieldType.Custom(ChangeFormSpecialFields.ChangePlanningField(null))
            "default_planned_effort" -> FormFieldType.Text(null)
            "default_status" -> {
                // Status carries both its visible choices and a map from every choice id,
                // including hidden ones, to its slaTimer, with "off" when slaTimer is null.
                FormFieldType.Custom(
                    ChangeFormSpecialFields.StatusField(
                        model.choices?.toChoicesDataModels() ?: emptyList(),
                        model.choices?.associate {
                            // A null choice or null id produces the key "null" in this map.
                            it?.id.toString() to (it?.slaTimer ?: "off")
                        } ?: emptyMap()
                    )
                )
            }
            else -> null
        }
    }

    /**
     * The API name is the raw field name, or "" when it is null.
     */
    private fun getUpdatedFieldNameForAPI(
        changeFieldApiModel: ChangeFieldApiModel
    ): String {
        return changeFieldApiModel.name ?: ""
    }

    /**
     * The checks run in order. Agent, group and department types always map to fixed keys even if
     * defaultField is true. Other default fields keep their name, and everything else gets the
     * accountId suffix, so custom field "cost" with account 7 becomes "cost_7".
     */
    private suspend fun getUpdatedFieldNameForBR(
        changeFieldApiModel: ChangeFieldApiModel
    ): String {
        return when {
            changeFieldApiModel.fieldType == "default_agent" -> "owner_id"
            changeFieldApiModel.fieldType == "default_group" -> "group_id"
            changeFieldApiModel.fieldType == "default_department" -> "department_id"
            changeFieldApiModel.defaultField == true -> changeFieldApiModel.name ?: ""
            else -> "${changeFieldApiModel.name ?: ""}_${userInteractor.getCurrentUserEntity().accountId}"
        }
    }

    /**
     * Each choice is matched to one of the user's workspaces by comparing the workspace id with
     * the choice id as a string.
     */
    private suspend fun getWorkspaceDropDown(model: ChangeFieldApiModel): FormFieldType {
        val workspaces = userInteractor.getWorkspaces()
        return FormFieldType.WorkspaceDropDown(
            null,
            model.choices?.mapNotNull { f ->
                val workspace = workspaces.firstOrNull { it.id == f?.id.toString() }

                // Draft workspaces are only offered to their own agents
                val canShow = workspace?.let {
                    // A draft workspace is shown only when the current user's userId is among its
                    // agentIds. A choice with no matching workspace is treated as showable.
                    if (it.state == Workspace.State.DRAFT) {
                        it.agentIds.contains(userInteractor.getCurrentUserEntity().userId)
                    } else {
                        true
                    }
                } ?: true

                // A showable choice is still dropped unless its templateType is "it", its id and
                // name are present, and its id is not 1.
                if (canShow && f?.templateType == "it" && f.id != null && f.name != null && f.id != 1L) {
                    WorkspaceFormFieldChoice(
                        f.id,
                        StringEscapeUtils.unescapeHtml(f.name),
                        f.workspaceLogo
                    )
                } else {
                    null
                }
            } ?: emptyList()
        )
    }

    /**
     * Skips null choices and those with a null id or value. A choice is hidden only when visible
     * is explicitly false; null counts as visible.
     */
    private fun List<ChoiceApiModel?>.toChoicesDataModels(
        isFieldForFilter: Boolean = false,
        useDisplayId: Boolean = false,
        unescapeHtml: Boolean = true
    ): List<FormFieldChoice> {
        return mapNotNull {
            if (it?.id != null && it.value != null && (it.visible == null || it.visible == true)) {
                // Picks the choice key. For id 5, displayId 12 and value "High": the filter case
                // gives "High", useDisplayId gives "12" (or "5" if displayId were null), and the
                // default gives "5".
                val idValue = when {
                    isFieldForFilter -> it.value
                    useDisplayId -> it.displayId?.toString() ?: it.id.toString()
                    else -> it.id.toString()
                }
                FormFieldChoice(
                    idValue,
                    if (unescapeHtml) StringEscapeUtils.unescapeHtml(it.value) else it.value,
                    if (unescapeHtml) StringEscapeUtils.unescapeHtml(it.label) else it.label,
                )
            } else {
                null
            }
        }
    }

    /**
     * Keeps the input order and adds at most one result per input field. A missing position
     * becomes 0, and missing required, defaultField and requiredForClosure become false.
     */
    suspend fun getChangeFormFieldList(
        changeFormFields: List<ChangeFieldApiModel>
    ): List<ChangeFormField> {
        val list: MutableList<ChangeFormField> = mutableListOf()

        for (field in changeFormFields) {
            // The type is resolved before the id is checked, so fields with a null id still
            // trigger any suspend lookups their type needs.
            val fieldType = getFormFieldType(field)

            // Wrapping the single result in listOfNotNull adds the built field, or nothing when it
            // is null.
            listOfNotNull(
                if (field.id != null && fieldType != null) {
                    ChangeFormField(
                        field.id.toString(),
                        getUpdatedFieldNameForAPI(field),
                        getUpdatedFieldNameForBR(field),
                        fieldType,
                        field.placeholder,
                        field.position ?: 0,
                        field.required ?: false,
                        true,
                        StringEscapeUtils.unescapeHtml(field.label ?: ""),
                        field.defaultField ?: false,
                        field.requiredForClosure ?: false,
                        field.fieldType ?: ""
                    )
                } else {
                    null
                }
            ).forEach(list::add)
        }
        return list
    }
}
