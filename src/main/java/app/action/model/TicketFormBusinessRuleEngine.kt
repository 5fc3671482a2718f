/*
 * Evaluates form business rules against a ticket form's field view models on top of
 * BusinessRuleEvaluator. For edit forms, construction turns every field view model into a plain
 * value and stores it in sectionValues under its key. evaluateCurrentEntity later reads conditions
 * against those stored values. evaluateCondition normalizes each condition before handing it to
 * the base evaluator, except approval_status, which is matched against Input.approvalStatus. Both
 * action collectors map rule field names the same way and skip names listed in sectionFields.
 */
package app.action.model

import app.args.UserItem
import app.form.DateTimeFieldViewModel
import app.form.DynamicFieldViewModel
import app.form.FormFieldViewModel
import app.form.FormOptionInlineFieldViewModel
import app.form.FormSelectableListFieldViewModel
import app.form.MultiAutoCompleteTextFieldViewModel
import app.form.NestedFieldViewModel
import app.form.RequesterFieldViewModel
import talnero.features.ticket.data.model.TicketType
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.user.UserProperties
import app.user.navigation.HtmlUtils
import app.text.StringUtils

/**
 * Business-rule engine for ticket forms.
 *
 * On edit forms it collects the current field values up front. For agents, rule field names are
 * mapped to the form's field names (e.g. `description_html` -> `description`).
 */
class TicketFormBusinessRuleEngine(
    private val ticketType: TicketType,
    formType: FormMode,
    userType: FormAudience,
    businessRules: List<*>,
    rules: List<*>?,
    private val input: Input,
    userProperties: UserProperties,
    userFields: List<*>,
    portal: AccountPortal?,
    private val accountId: String,
) : BusinessRuleEvaluator(
    formType,
    userType,
    businessRules,
    rules,
    input.formFieldVMs,
    userProperties,
    userFields,
    portal,
) {

    /**
     * Runs after the superclass constructor, so formFieldViewModels already holds
     * input.formFieldVMs; create forms get no prefilled values from this class.
     */
    init {
        if (formType === FormMode.EDIT_FORM) {
            populateFormValues()
        }
    }

    /**
     * Only agent forms are renamed, so for a requester "ticket_type" stays "ticket_type"; every
     * other name passes through unchanged.
     */
    private fun toApiFieldName(name: String): String = when {
        userType === FormAudience.AGENT && name == "description_html" -> "description"
        userType === FormAudience.AGENT && name == "ticket_type" -> "type"
        else -> name
    }

    /**
     * The branch is picked by the domType string, and unknown types fall back to field.value. The
     * DATE_TIME, NESTED_FIELD and DYNAMIC_FIELD branches cast to the matching view model subclass,
     * so a field whose domType and class disagree throws ClassCastException.
     */
    private fun fieldValue(field: FormFieldViewModel): Any? = when (field.domType) {
        "TEXT", "DROPDOWN", "CHECKBOX" -> field.value
        "DATE_TIME" -> (field as DateTimeFieldViewModel).dateValue
        "MULTI_AUTOCOMPLETE" -> when (field) {
            is MultiAutoCompleteTextFieldViewModel -> field.values
            is FormOptionInlineFieldViewModel -> field.values
            is FormSelectableListFieldViewModel -> field.values
            else -> {
                // A requester field under emailKey yields the id of its first selected user when
                // that id is non-empty; with no selection or an empty id, the raw field value is
                // used.
                if (field.name == emailKey &&
                    field is RequesterFieldViewModel &&
                    field.values.size > 0 && StringUtils.isNotEmpty((field.values[0] as UserItem).id)
                ) {
                    (field.values[0] as UserItem).id
                } else {
                    field.value
                }
            }
        }
        "NESTED_FIELD" -> LinkedHashMap<String, Any?>().apply {
            // At most the first three levels are copied, in order, and null levels are skipped;
            // for levels [category, subcategory] holding a and b the result is {category=a,
            // subcategory=b}.
            val nestedFields = (field as NestedFieldViewModel).nestedFieldLevels
            if (nestedFields.size >= 1 && nestedFields[0] != null) {
                put(nestedFields[0].name, nestedFields[0].value)
            }
            if (nestedFields.size >= 2 && nestedFields[1] != null) {
                put(nestedFields[1].name, nestedFields[1].value)
            }
            if (nestedFields.size >= 3 && nestedFields[2] != null) {
                put(nestedFields[2].name, nestedFields[2].value)
            }
        }
        "DYNAMIC_FIELD" -> LinkedHashMap<String?, DynamicFieldSectionValueForCurrentEntity>().apply {
            // A blank selection yields an empty map; otherwise only the section whose key equals
            // the selected value is read, and each of its fields is converted by calling
            // fieldValue recursively.
            if (StringUtils.isNotBlank(field.value)) {
                (field as DynamicFieldViewModel).sections
                    ?.entries
                    ?.find { StringUtils.areEqual(it.key, field.value) }
                    ?.value
                    ?.forEach { sectionField ->
                        val sectionFieldName = sectionField.name
                        // If two section fields share a name, the later value wins but keeps the
                        // first one's insertion position.
                        put(
                            sectionFieldName,
                            DynamicFieldSectionValueForCurrentEntity(
                                fieldValue(sectionField),
                                sectionField,
                            ),
                        )
                    }
            }
        }.let { selectedSectionValues ->
            DynamicFieldValueForCurrentEntity(field.value, selectedSectionValues)
        }
        else -> field.value
    }

    /**
     * Each field replaces any value already stored under the same key.
     */
    private fun populateFormValues() {
        formFieldViewModels.entries.forEach { entry ->
            sectionValues[entry.key] = fieldValue(entry.value)
        }
    }

    /**
     * For agents the name is mapped, and string values pass through HtmlUtils.unescapeHtml before
     * comparison, while other values are kept as they are. The approval_status check below uses
     * the unmapped name, which toApiFieldName leaves unchanged anyway.
     */
    override fun evaluateCondition(condition: RuleCondition): Boolean? {
        val normalized = condition.copy(
            name = toApiFieldName(condition.name),
            value = if (userType === FormAudience.AGENT && condition.value is String) {
                HtmlUtils.unescapeHtml(condition.value)
            } else {
                condition.value
            },
        )
        // The approval status is only known for an existing entity, i.e. on edit forms.
        return if (StringUtils.areEqual("approval_status", condition.name)) {
            // On create forms, or with an empty status, the condition returns false rather than
            // null.
            if (formType === FormMode.EDIT_FORM && StringUtils.isNotEmpty(input.approvalStatus)) {
                evaluateText(normalized, input.approvalStatus)
            } else {
                false
            }
        } else {
            super.evaluateCondition(normalized)
        }
    }

    /**
     * Requester rules on the current entity's ticket type compare against ticketType.value,
     * matching the name case-insensitively; everything else is looked up among the form fields.
     */
    override fun evaluateCurrentEntity(condition: RuleCondition): Boolean? = when {
        StringUtils.areEqualIgnoreCase("ticket_type", condition.name) &&
            userType === FormAudience.REQUESTER &&
            condition.evaluateOn === EvaluateOn.CURRENT_ENTITY -> {
            evaluateText(condition, ticketType.value)
        }
        else -> {
            val pair = findFieldRecord(condition.name)
            // A condition naming no known field gives null rather than false.
            val mainField = pair.first ?: return null
            var value: Any?
            if (mainField.domType == "DYNAMIC_FIELD") {
                // Relies on populateFormValues having stored a DynamicFieldValueForCurrentEntity
                // under this field's name, which this class does only on edit forms.
                val dynamicValue = sectionValues[mainField.name] as DynamicFieldValueForCurrentEntity
                // A section field is looked up in the values of the selected section.
                if (condition.name != mainField.name) {
                    val sectionField = pair.second ?: return null
                    // If the selected section holds no field of this name, the condition is still
                    // evaluated, with a null value.
                    val sectionValue = dynamicValue.selectedSectionValues
                        .entries
                        .firstOrNull { StringUtils.areEqual(it.key, condition.name) }
                        ?: return evaluateFormValue(condition, sectionField, null)
                    // The inner value is what fieldValue produced for that section field.
                    value = sectionValue.value.value
                    return evaluateFormValue(condition, sectionField, value)
                } else {
                    value = dynamicValue.value
                }
            } else {
                // Other fields are read by the condition's name, as stored by populateFormValues.
                value = sectionValues[condition.name]
            }
            evaluateFormValue(condition, mainField, value)
        }
    }

    /**
     * A null sectionFields skips nothing; otherwise mapped names found in it are left out, and
     * applyActionToField fills the returned list for the rest.
     */
    override fun collectActionFields(action: RuleAction, sectionFields: Set<String>?): List<Any?> {
        val list = ArrayList<String>()
        action.name.forEach { fieldName ->
            val toApiFieldName = toApiFieldName(fieldName)
            if (sectionFields == null || !sectionFields.contains(toApiFieldName)) {
                applyActionToField(action, list, toApiFieldName)
            }
        }
        return list
    }

    /**
     * Same filtering as collectActionFields, but the remaining fields go to
     * applyReverseActionToField.
     */
    override fun collectReverseActionFields(action: RuleAction, sectionFields: Set<String>?): List<Any?> {
        val list = ArrayList<String>()
        action.name.forEach { fieldName ->
            val toApiFieldName = toApiFieldName(fieldName)
            if (sectionFields == null || !sectionFields.contains(toApiFieldName)) {
                applyReverseActionToField(action, list, toApiFieldName)
            }
        }
        return list
    }

    /**
     * formFieldVMs is handed to the base evaluator, and approvalStatus is read only for
     * approval_status conditions.
     */
    data class Input(
        val formFieldVMs: Map<String, FormFieldViewModel>,
        val approvalStatus: String?,
    )
}
