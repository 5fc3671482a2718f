/*
 * Evaluates a form's business rules. The constructor keeps the active rules, ordered by position,
 * and casts the raw field, rule and user-field inputs. resolveActions stores a changed field's
 * value in sectionValues and calls computeActions. computeActions checks each non-validation rule
 * with ruleMatches, then applies its actions through applyProperty, or their reverse for a
 * reversible rule that no longer matches. applyProperty changes form field view models, or detail
 * parts such as attachments and status. Current-entity conditions read sectionValues; requester
 * and requested-for conditions read the user's custom fields or properties. Subclasses can
 * override the open condition, action and dynamic-option hooks.
 */
package app.action.model

import app.form.DynamicFieldViewModel
import app.form.FormFieldViewModel
import app.form.NestedFieldOption
import app.text.StringUtils
import com.talnero.helpdesk.domain.common.model.v2.BREvaluationResult
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.user.UserProperties

/**
 * The aliases keep the rest of the file short; Rule is any raw map and is not checked further.
 */
typealias BusinessRule = com.talnero.helpdesk.domain.common.model.v2.BusinessRule
typealias Rule = Map<*, *>
typealias UserField = talnero.libraries.user.data.model.user.UserField
typealias FormMode = FieldActionProvider.FormMode
typealias FormAudience = FieldActionProvider.FormAudience

/**
 * The action property strings from rule data; applyProperty ignores UNKNOWN.
 */
enum class ActionType(val str: String) {
    MANDATE("mandate"),
    UNMANDATE("unmandate"),
    ENABLE("enable"),
    DISABLE("disable"),
    SHOW("show"),
    HIDE("hide"),
    UNKNOWN("");

    companion object {
        /**
         * An exact, case-sensitive match: "hide" gives HIDE, while null, "Hide" or "readonly" give
         * UNKNOWN.
         */
        fun from(str: String?): ActionType = values().firstOrNull { it.str == str } ?: UNKNOWN
    }
}

enum class EvaluateOn(val str: String) {
    CURRENT_ENTITY("current_entity"),
    REQUESTER("requester"),
    REQUESTED_FOR("requested_for");

    companion object {
        /**
         * A null or unrecognised value falls back to CURRENT_ENTITY, so a condition without
         * evaluate_on reads form values.
         */
        fun from(str: String?): EvaluateOn = values().firstOrNull { it.str == str } ?: CURRENT_ENTITY
    }
}

/** One condition of a rule; [ruleId] and [index] locate its server-side result for requester checks. */
data class RuleCondition(
    val name: String,
    val value: Any?,
    val operator: String,
    val evaluateOn: EvaluateOn,
    val ruleId: String? = null,
    val index: Int = 0,
) {
    val fieldName: String get() = name
}

data class RuleAction(
    val name: List<String>,
    val property: ActionType,
    val values: List<Any>?,
) {
    val fieldNames: List<String> get() = name
}

/**
 * One section field's current value, paired with its view model.
 */
data class DynamicFieldSectionValueForCurrentEntity(val value: Any?, val field: FormFieldViewModel)

/**
 * A dynamic field's chosen value plus the current values of the fields in its chosen section,
 * keyed by field name; currentValue builds it.
 */
data class DynamicFieldValueForCurrentEntity(
    val value: Any?,
    val selectedSectionValues: Map<String?, DynamicFieldSectionValueForCurrentEntity>,
)

/**
 * Evaluates the form's business rules: each rule's conditions are checked against the current
 * field values, and its actions are applied to the affected fields (or reversed when a reversible
 * rule no longer matches).
 */
abstract class BusinessRuleEvaluator(
    protected val formType: FormMode,
    protected val userType: FormAudience,
    businessRules: List<*>?,
    rules: List<*>?,
    formFieldVMs: Map<*, *>?,
    private val userProperties: UserProperties,
    userFields: List<*>?,
    private val portal: AccountPortal?,
) : FieldActionProvider {

    protected val emailKey = "email"

    /**
     * Null values are dropped, and the unchecked cast takes the remaining keys as field names.
     */
    @Suppress("UNCHECKED_CAST")
    protected val formFieldViewModels: Map<String, FormFieldViewModel> =
        (formFieldVMs ?: emptyMap<String, FormFieldViewModel>()).filterValues { it != null } as Map<String, FormFieldViewModel>

    /** Current values by field name, as the conditions read them. */
    protected val sectionValues: MutableMap<String, Any?> = HashMap()

    @Suppress("UNCHECKED_CAST")
    protected val dynamicFieldOptions: List<MutableMap<String?, Any?>?>? = rules as List<MutableMap<String?, Any?>?>?

    protected val currentUserFields: List<UserField> = userFields.orEmpty().filterIsInstance<UserField>()

    /**
     * Keeps only rules whose state is "active", sorted by ascending position, with rules that have
     * no position last; sortedBy is stable, so equal positions keep input order.
     */
    private val activeRules: List<BusinessRule> = businessRules.orEmpty().filterIsInstance<BusinessRule>()
        .filter { it.state == "active" }
        .sortedBy { it.position ?: Int.MAX_VALUE }

    /**
     * Property initialisers run top to bottom, so these two must stay below activeRules; above it,
     * ruleIdsEvaluatedOn would read a list not yet set.
     */
    protected val requestedForBrIds: MutableList<String?>? = ruleIdsEvaluatedOn(EvaluateOn.REQUESTED_FOR)
    protected val requesterBrIds: MutableList<String?>? = ruleIdsEvaluatedOn(EvaluateOn.REQUESTER)

    /** The name of the first validation rule whose conditions hold; empty when the form may be submitted. */
    override val violatedValidationRule: String
        get() = activeRules.filter { it.isValidation }.firstOrNull { ruleMatches(it) }?.name.orEmpty()

    /**
     * The single result object that applyProperty and the ensure calls change in place;
     * detailActions and computeActions hand it out.
     */
    private val detailActionResult = FieldActionProvider.DetailActionResult(false, false, null, null, null, null, null)

    /** What the rules do to the detail's parts (description, attachments and its actions), evaluated on each read. */
    override val detailActions: FieldActionProvider.DetailActionResult
        get() = detailActionResult.also { computeActions(null) }

    /**
     * Created by detailProperty the first time an action names "attachments", then reused; it
     * stays null until then.
     */
    private var attachmentAction: FieldActionProvider.ActionFieldProperty? = null

    /**
     * The ids of the active rules with at least one condition of the given kind, validation rules
     * included.
     */
    private fun ruleIdsEvaluatedOn(on: EvaluateOn): MutableList<String?> =
        activeRules.filter { rule -> conditionsOf(rule).any { it.evaluateOn == on } }.map { it.id }.toMutableList()

    /**
     * Lists the "all" conditions first, then the "any" ones. The index counts per evaluateOn
     * across both lists: all = [requester A, current B] and any = [requester C] give A index 0, B
     * index 0, C index 1. evaluateBrResult uses that index.
     */
    private fun conditionsOf(rule: BusinessRule): List<RuleCondition> {
        val raw = rule.conditionData.all.orEmpty() + rule.conditionData.any.orEmpty()
        val counts = HashMap<EvaluateOn, Int>()
        return raw.map {
            val on = EvaluateOn.from(it.evaluateOn)
            val index = counts.getOrDefault(on, 0)
            counts[on] = index + 1
            RuleCondition(it.name, it.value, it.operator, on, rule.id, index)
        }
    }

    /**
     * The split by allCount depends on conditionsOf putting the "all" conditions first. A null
     * result counts as not true, and a rule with no conditions matches.
     */
    private fun ruleMatches(rule: BusinessRule): Boolean {
        val conditions = conditionsOf(rule)
        val allCount = rule.conditionData.all.orEmpty().size
        val all = conditions.take(allCount)
        val any = conditions.drop(allCount)
        return all.all { evaluateCondition(it) == true } &&
            (any.isEmpty() || any.any { evaluateCondition(it) == true })
    }

    /**
     * Rules run in position order, so a later rule can undo an earlier one on the same field.
     * affected keeps first-seen order without duplicates. fieldNames is passed on as names to
     * leave untouched.
     */
    override fun computeActions(fieldNames: Set<String>?): FieldActionProvider.ActionResult {
        val affected = LinkedHashSet<String>()
        for (rule in activeRules.filter { !it.isValidation }) {
            val actions = rule.actionData.action.map {
                RuleAction(it.name, ActionType.from(it.property), it.values)
            }
            if (ruleMatches(rule)) {
                // A rule that doesn't match and isn't reversible leaves its fields as they are.
                actions.forEach { action -> collectActionFields(action, fieldNames).forEach { affected.add(it.toString()) } }
            } else if (rule.isReversible) {
                actions.forEach { action -> collectReverseActionFields(action, fieldNames).forEach { affected.add(it.toString()) } }
            }
        }
        // attachmentAction stays null when no action has named attachments.
        return FieldActionProvider.ActionResult(
            affected.toList(),
            attachmentAction,
            detailActionResult.addChildTicketAction,
            detailActionResult.resolutionNotesAction,
            detailActionResult.moveWSAction,
        )
    }

    /** Takes the changed field's current value, then re-evaluates the rules. */
    override fun resolveActions(fieldName: String, fieldNames: Set<String>?): FieldActionProvider.ActionResult {
        // An unknown name stores nothing, but every rule is still re-evaluated.
        val field = formFieldViewModels[fieldName]
        if (field != null) {
            sectionValues[fieldName] = currentValue(field)
        }
        return computeActions(fieldNames)
    }

    /**
     * A plain field gives its value. A dynamic field gives its value plus the values of the
     * section whose key equals that value, recursing into nested dynamic fields.
     */
    private fun currentValue(field: FormFieldViewModel): Any? {
        if (field.domType != "DYNAMIC_FIELD") return field.value
        val selected = LinkedHashMap<String?, DynamicFieldSectionValueForCurrentEntity>()
        (field as DynamicFieldViewModel).sections?.entries
            ?.firstOrNull { StringUtils.areEqual(it.key, field.value) }
            ?.value?.forEach { selected[it.name] = DynamicFieldSectionValueForCurrentEntity(currentValue(it), it) }
        return DynamicFieldValueForCurrentEntity(field.value, selected)
    }

    // ------------------------------------------------------------------
    // Conditions
    // ------------------------------------------------------------------
    open fun evaluateCondition(condition: RuleCondition): Boolean? = when (condition.evaluateOn) {
        EvaluateOn.CURRENT_ENTITY -> evaluateCurrentEntity(condition)
        // The signed-in user is the requester of the form: a custom user field, else a property.
        else -> {
            // A custom user field with the condition's name wins over a built-in property of the
            // same name.
            val userField = currentUserFields.firstOrNull { it.name == condition.name }
            if (userField != null) {
                evaluateValue(condition, userField.value)
            } else if (condition.name in userPropertyValues) {
                // A property key that is present counts even when its value is null; the condition
                // then sees no value, so is_empty is true.
                evaluateValue(condition, userPropertyValues[condition.name])
            } else {
                // A name that is neither a user field nor a property fails the condition.
                false
            }
        }
    }

    /**
     * Rebuilt from userProperties on each access, so it always reflects the current object.
     */
    private val userPropertyValues: Map<String, Any?>
        get() = with(userProperties) {
            mapOf(
                "first_name" to firstName, "last_name" to lastName, "job_title" to jobTitle, "email" to email,
                "phone" to phone, "mobile" to mobile, "department_head" to departmentHead, "time_zone" to timeZone,
                "language" to language, "vip_user" to vipUser, "location_id" to locationId, "role_ids" to roleIds,
                "group_ids" to groupIds, "department_ids" to departmentIds, "workspace_ids" to workspaceIds,
                "reporting_manager_id" to reportingManagerId, "portal_id" to portal?.id,
            )
        }

    open fun evaluateCurrentEntity(condition: RuleCondition): Boolean? {
        val record = findFieldRecord(condition.name)
        // Returns null rather than false when no field has the name; ruleMatches treats both as
        // not true.
        val field = record.second ?: record.first ?: return null
        // A section field's value is read from the parent dynamic field's stored value. It is null
        // when the parent's chosen section lacks the field, or when the parent was never stored by
        // resolveActions.
        val value = if (record.second != null) {
            (sectionValues[record.first?.name] as? DynamicFieldValueForCurrentEntity)
                ?.selectedSectionValues?.get(condition.name)?.value
        } else {
            sectionValues[condition.name]
        }
        return evaluateFormValue(condition, field, value)
    }

    /**
     * The form field named [name] (second null), or for a field inside a dynamic field's section
     * the dynamic field and that section field.
     */
    protected fun findFieldRecord(name: String): Pair<FormFieldViewModel?, FormFieldViewModel?> {
        // Top-level fields come first. Otherwise the first dynamic field with the name in any of
        // its sections wins, whether or not that section is chosen.
        formFieldViewModels[name]?.let { return it to null }
        for (field in formFieldViewModels.values) {
            if (field !is DynamicFieldViewModel) continue
            val sectionField = field.sections?.values?.flatten()?.firstOrNull { it.name == name }
            if (sectionField != null) return field to sectionField
        }
        return null to null
    }

    protected fun evaluateFormValue(condition: RuleCondition, field: FormFieldViewModel, value: Any?): Boolean? =
        evaluateValue(condition, value)

    protected fun evaluateText(condition: RuleCondition, value: String?): Boolean? = evaluateValue(condition, value)

    protected fun evaluateNumber(condition: RuleCondition, value: String?): Boolean? {
        // A missing or non-numeric actual or expected value makes every comparison false: "10"
        // greater_than 9.0 gives true, while "abc" greater_than 9.0 gives false.
        val actual = value?.toDoubleOrNull()
        val expected = asText(condition.value)?.toDoubleOrNull()
        return when (condition.operator) {
            "greater_than" -> actual != null && expected != null && actual > expected
            "less_than" -> actual != null && expected != null && actual < expected
            "greater_than_or_equal_to" -> actual != null && expected != null && actual >= expected
            "less_than_or_equal_to" -> actual != null && expected != null && actual <= expected
            else -> evaluateValue(condition, value)
        }
    }

    /** The server's result for this condition of the rule, for the picked requester. */
    protected fun evaluateBrResult(condition: RuleCondition, results: List<*>): Boolean? =
        results.filterIsInstance<BREvaluationResult>().firstOrNull { it.brId == condition.ruleId }
            ?.brResult?.getOrNull(condition.index) ?: false

    /**
     * Whole doubles print without a fraction, so a number read as 5.0 matches the text "5"; 5.0
     * gives "5", and 2.5 stays "2.5".
     */
    private fun asText(value: Any?): String? = when (value) {
        null -> null
        is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        else -> value.toString()
    }

    /**
     * Collections compare element by element, maps by their values, and a dynamic field value by
     * its chosen value only.
     */
    private fun asList(value: Any?): List<String?> = when (value) {
        null -> emptyList()
        is Collection<*> -> value.map { asText(it) }
        is Map<*, *> -> value.values.map { asText(it) }
        is DynamicFieldValueForCurrentEntity -> listOf(asText(value.value))
        else -> listOf(asText(value))
    }

    private fun evaluateValue(condition: RuleCondition, value: Any?): Boolean {
        // Null and empty actual values are dropped first, so a field holding "" counts as empty.
        val actual = asList(value).filter { !it.isNullOrEmpty() }
        val expected = asList(condition.value)
        // True when any actual value equals any expected value, ignoring case: ["Open"] against
        // ["open", "pending"] gives true.
        val anyMatch = actual.any { a -> expected.any { StringUtils.areEqualIgnoreCase(a, it) } }
        // "contains" and "does_not_contain" test case-insensitive substrings; with no actual
        // values, does_not_contain is true and contains is false.
        return when (condition.operator) {
            "is_empty", "empty" -> actual.isEmpty()
            "is_not_empty", "not_empty" -> actual.isNotEmpty()
            "is_not", "not_equals", "is_none_of", "not_in" -> !anyMatch
            "contains" -> actual.any { a -> expected.any { e -> e != null && a!!.contains(e, true) } }
            "does_not_contain", "not_contains" -> actual.none { a -> expected.any { e -> e != null && a!!.contains(e, true) } }
            "greater_than", "less_than", "greater_than_or_equal_to", "less_than_or_equal_to" ->
                evaluateNumber(condition, actual.firstOrNull()) == true
            else -> anyMatch
        }
    }

    // ------------------------------------------------------------------
    // Actions
    // ------------------------------------------------------------------
    open fun collectActionFields(action: RuleAction, sectionFields: Set<String>?): List<Any?> {
        // sectionFields names fields to skip; null lets every field named by the action be
        // applied.
        val list = ArrayList<String>()
        action.name.filter { sectionFields == null || !sectionFields.contains(it) }
            .forEach { applyActionToField(action, list, it) }
        return list
    }

    open fun collectReverseActionFields(action: RuleAction, sectionFields: Set<String>?): List<Any?> {
        val list = ArrayList<String>()
        action.name.filter { sectionFields == null || !sectionFields.contains(it) }
            .forEach { applyReverseActionToField(action, list, it) }
        return list
    }

    open fun applyActionToField(ruleAction: RuleAction, affectedFieldList: ArrayList<String>, actionFieldName: String) {
        applyProperty(ruleAction.property, affectedFieldList, actionFieldName, false)
    }

    open fun applyReverseActionToField(ruleAction: RuleAction, affectedFieldList: ArrayList<String>, actionFieldName: String) {
        applyProperty(ruleAction.property, affectedFieldList, actionFieldName, true)
    }

    /**
     * A section field is preferred over its dynamic parent. reverse flips each action: HIDE sets
     * hidden, while HIDE reversed unhides.
     */
    private fun applyProperty(type: ActionType, affected: ArrayList<String>, name: String, reverse: Boolean) {
        val field = findFieldRecord(name).let { it.second ?: it.first }
        if (field != null) {
            when (type) {
                ActionType.MANDATE -> field.setRequired(!reverse)
                ActionType.UNMANDATE -> field.setRequired(reverse)
                ActionType.ENABLE -> field.setEditable(!reverse)
                ActionType.DISABLE -> field.setEditable(reverse)
                ActionType.SHOW -> field.setHidden(reverse)
                ActionType.HIDE -> field.setHidden(!reverse)
                else -> return
            }
            // Mirrors the description field's hidden state into the detail result.
            if (name == "description") {
                detailActionResult.hideDescription = field.isHidden
            }
        } else {
            // When no field has the name, it may be a detail part; an unknown name returns without
            // being added to affected.
            val property = detailProperty(name) ?: return
            when (type) {
                ActionType.MANDATE -> property.mandatory = !reverse
                ActionType.UNMANDATE -> property.mandatory = reverse
                // On detail parts the flag is "disabled", so ENABLE clears it and DISABLE sets it.
                ActionType.ENABLE -> property.disabled = reverse
                ActionType.DISABLE -> property.disabled = !reverse
                ActionType.SHOW -> property.hidden = reverse
                ActionType.HIDE -> property.hidden = !reverse
                else -> return
            }
            if (name == "attachments") {
                detailActionResult.hideAttachment = property.hidden == true
            }
        }
        // Reached only after a property changed; UNKNOWN actions return earlier, so their names
        // are never added.
        affected.add(name)
    }

    /** The part of the form or detail that a rule action names when no field has that name. */
    private fun detailProperty(name: String): FieldActionProvider.ActionFieldProperty? = with(detailActionResult) {
        // For the parts other than attachments, the matching ensure call runs first and that
        // property of the shared result is returned.
        when (name) {
            "attachments" -> attachmentAction ?: FieldActionProvider.ActionFieldProperty().also { attachmentAction = it }
            "status" -> { ensureStatusAction(); statusAction }
            "add_child_ticket" -> { ensureAddChildTicketAction(); addChildTicketAction }
            "associated_asset" -> { ensureAssociatedAssetAction(); associatedAssetAction }
            "resolution_notes" -> { ensureResolutionNotesAction(); resolutionNotesAction }
            "move_workspace" -> { ensureMoveWSAction(); moveWSAction }
            else -> null
        }
    }

    // ------------------------------------------------------------------
    // Dynamic field options; engines with option data override these.
    // ------------------------------------------------------------------
    open fun resolveNestedOptions(
        opts: MutableList<MutableMap<String?, Any?>?>?,
        lastOptionName: String?,
        nestedFieldOptions: MutableList<NestedFieldOption?>?
    ): MutableList<NestedFieldOption?>? = nestedFieldOptions

    /**
     * These defaults return nestedFieldOptions, or paramList below, as given; the options change
     * only in subclasses that override them.
     */
    open fun mergeChoiceOptions(
        opts: MutableList<MutableMap<String?, Any?>?>?,
        choices: MutableList<MutableMap<String?, Any?>?>?,
        nestedFieldOptions: MutableList<NestedFieldOption?>?
    ): MutableList<NestedFieldOption?>? = nestedFieldOptions

    open fun filterChoices(paramList: MutableList<Any?>?, optionName: String?): MutableList<Any?>? = paramList
}
