/*
 * Evaluates business rules for a service catalog item and applies their results to the item's
 * field entries. Conditions are routed by their evaluation target: requester and requested-for
 * conditions are checked against option lists that callers set, and other conditions are checked
 * against the item's delivery time and cost or passed to the base evaluator. Actions go to the
 * entries in the name map when the name is there, and to the base field actions otherwise. The
 * name map and both option lists start empty, so callers must set them through the setters before
 * rules that depend on them are evaluated. Nested dropdown options are rebuilt recursively from
 * the dynamic field option definitions.
 */
package app.action.model

import app.form.NestedFieldOption
import app.form.fields.FormPresentationUtil
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import talnero.features.ticket.data.model.TicketType
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.user.UserProperties

/**
 * The item detail's fields become the base evaluator's field map. The detail itself is kept so
 * cost and delivery-time conditions can read it directly.
 */
internal class ServiceItemBusinessRuleEngine(
    private val ticketType: TicketType,
    formType: FieldActionProvider.FormMode,
    userType: FieldActionProvider.FormAudience,
    businessRules: List<BusinessRule?>,
    rules: List<Rule?>?,
    serviceCatalogItemDetailViewModel: ServiceCatalogItemDetailViewModel,
    userProperties: UserProperties,
    userFields: List<UserField?>,
    portal: AccountPortal?
) : BusinessRuleEvaluator(
    formType,
    userType,
    businessRules,
    rules,
    serviceCatalogItemDetailViewModel.fields,
    userProperties,
    userFields,
    portal
) {
    private val serviceItemDetail: ServiceCatalogItemDetailViewModel
    private var userProperties: UserProperties
    /**
     * Maps a field name to the item-detail entry that actions change. It is empty after init, so
     * until setItemFieldsByName is called, every action falls through to the base field actions.
     */
    private var itemFieldsByName: MutableMap<String?, ServiceCatalogItemDetailViewModel?>? = null

    /**
     * Options checked by REQUESTED_FOR and REQUESTER conditions. Init sets both to empty lists and
     * the setters take non-null lists, which keeps the !! in evaluateCondition from failing.
     */
    private var requestedForOptions: List<NestedFieldOption?>? = null
    private var requesterOptions: List<NestedFieldOption?>? = null

    init {
        this.serviceItemDetail = serviceCatalogItemDetailViewModel
        this.userProperties = userProperties
        this.itemFieldsByName = HashMap<String?, ServiceCatalogItemDetailViewModel?>()
        this.requestedForOptions = emptyList()
        this.requesterOptions = emptyList()
    }


    // ------------------------------------------------------------------
    // Dispatch action to field-state mutation (not field values)
    // ------------------------------------------------------------------
    /**
     * Applies a field-property action to the item-detail entry registered under
     * [actionFieldName] in [itemFieldsByName] and records the field as affected.
     */
    private fun applyActionOnField(
        ruleAction: RuleAction,
        affectedFieldList: ArrayList<String>,
        actionFieldName: String
    ) {
        // A missing entry leaves all state unchanged, but the name is still recorded as affected.
        val fieldsByName = this.itemFieldsByName!![actionFieldName]
        if (fieldsByName != null) {
            // The flag is cleared on every action, so it reflects only the most recent one.
            fieldsByName.isNonMandateByBR = false

            when (ruleAction.property) {
                ActionType.MANDATE -> {
                    fieldsByName.isMandatory = true
                }

                // isNonMandateByBR marks a field that was mandatory and lost that through a rule.
                // A mandatory field hit by UNMANDATE ends with the flag true and isMandatory
                // false. An optional field ends with the flag false.
                ActionType.UNMANDATE -> {
                    if (fieldsByName.isMandatory) {
                        fieldsByName.isNonMandateByBR = true
                    }
                    fieldsByName.isMandatory = false
                }

                ActionType.ENABLE -> {
                    fieldsByName.setEnabled(true)
                }

                ActionType.DISABLE -> {
                    fieldsByName.setEnabled(false)
                }

                ActionType.SHOW -> {
                    fieldsByName.isVisible = true
                }

                // HIDE leaves isMandatory unchanged. It only flags a mandatory field, so the
                // hidden field is treated as made non-mandatory by the rule.
                ActionType.HIDE -> {
                    if (fieldsByName.isMandatory) {
                        fieldsByName.isNonMandateByBR = true
                    }
                    fieldsByName.isVisible = false
                }

                else -> {}
            }
        }
        affectedFieldList.add(actionFieldName)
    }

    /**
     * The revert sets the opposite value whatever the state was before the forward action. A field
     * that was already mandatory before MANDATE ends optional after the revert.
     */
    private fun revertActionOnField(
        ruleAction: RuleAction,
        affectedFieldList: ArrayList<String>,
        actionFieldName: String
    ) {
        // Reset the non-mandatory-by-BR flag, then apply the mirror of the action
        // semantics so the reverse leaves the field in the opposite state.
        val fieldsByName = this.itemFieldsByName!![actionFieldName]
        if (fieldsByName != null) {
            fieldsByName.isNonMandateByBR = false

            when (ruleAction.property) {
                ActionType.MANDATE -> {
                    // Undo MANDATE: mark non-mandatory-by-BR if currently mandatory, then
                    // clear the mandatory flag so the field reverts to optional.
                    if (fieldsByName.isMandatory) {
                        // This mirrors the forward UNMANDATE handling, so a reverted MANDATE flags
                        // the field the same way.
                        fieldsByName.isNonMandateByBR = true
                    }
                    fieldsByName.isMandatory = false
                }

                ActionType.UNMANDATE -> {
                    // Undo UNMANDATE: restore isMandatory=true so the field reverts to mandatory.
                    fieldsByName.isMandatory = true
                }

                ActionType.ENABLE -> {
                    // Undo ENABLE: field was enabled → revert to disabled.
                    fieldsByName.setEnabled(false)
                }

                ActionType.DISABLE -> {
                    // Undo DISABLE: field was disabled → revert to enabled.
                    fieldsByName.setEnabled(true)
                }

                ActionType.SHOW -> {
                    // Undo SHOW: field was visible → revert to invisible.
                    if (fieldsByName.isMandatory) {
                        // This mirrors the forward HIDE: a mandatory field made invisible is
                        // flagged but keeps isMandatory.
                        fieldsByName.isNonMandateByBR = true
                    }
                    fieldsByName.isVisible = false
                }

                ActionType.HIDE -> {
                    // Undo HIDE: field was hidden → revert to visible.
                    fieldsByName.isVisible = true
                }

                else -> {}
            }
        }
        // The name is added here even when no entry was found.
        affectedFieldList.add(actionFieldName)
    }

    // ------------------------------------------------------------------
    // Item-detail condition evaluation
    // ------------------------------------------------------------------
    private fun checkCostCondition(ruleCondition: RuleCondition): Boolean? {
        // When the cost is not shown, the condition is false rather than null, so hidden costs
        // never match.
        if (this.serviceItemDetail.isCostVisible) {
            return evaluateNumber(ruleCondition, java.lang.String.valueOf(serviceItemDetail.cost))
        }
        return false
    }

    private fun checkDeliveryTimeCondition(ruleCondition: RuleCondition): Boolean? {
        // Delivery time is passed as stored, while cost is turned into a string first.
        if (this.serviceItemDetail.isDeliveryTimeVisible) {
            val deliveryTime = this.serviceItemDetail.deliveryTime
            return evaluateNumber(ruleCondition, deliveryTime)
        }
        return false
    }

    /**
     * Evaluates [ruleCondition] for the item-detail path: the pseudo-fields "delivery_time"
     * and "cost" are checked against the item detail, any other field goes to the base
     * evaluation.
     */
    private fun evaluateItemCondition(ruleCondition: RuleCondition): Boolean? {
        // A matched pseudo-field returns at once. Only other names reach the base evaluation.
        when (ruleCondition.fieldName) {
            "delivery_time" -> return checkDeliveryTimeCondition(ruleCondition)
            "cost" -> return checkCostCondition(ruleCondition)
        }
        // Calling super directly avoids re-entering the overriding evaluateCondition, which would
        // loop through this dispatch again.
        return super.evaluateCondition(ruleCondition)
    }


    // ------------------------------------------------------------------
    // Condition evaluation dispatch
    // ------------------------------------------------------------------
    override fun evaluateCondition(ruleCondition: RuleCondition): Boolean? {
        // REQUESTED_FOR and REQUESTER are evaluated only against the option lists. Every other
        // target uses the item-detail path.
        when (ruleCondition.evaluateOn) {
            EvaluateOn.REQUESTED_FOR -> return evaluateBrResult(ruleCondition, requestedForOptions!!)
            EvaluateOn.REQUESTER -> return evaluateBrResult(ruleCondition, requesterOptions!!)
            else -> return evaluateItemCondition(ruleCondition)
        }
    }

    /**
     * These expose the base evaluator's collected ids for requested-for and requester rules.
     */
    val requestedForChoices: MutableList<String?>?
        get() = this.requestedForBrIds

    val requesterChoices: MutableList<String?>?
        get() = this.requesterBrIds

    fun setItemFieldsByName(itemFieldsByNames: MutableMap<String?, ServiceCatalogItemDetailViewModel?>) {
        this.itemFieldsByName = itemFieldsByNames
    }

    fun setRequestedForOptions(options: List<NestedFieldOption?>) {
        this.requestedForOptions = options
    }

    fun setRequesterOptions(options: List<NestedFieldOption?>) {
        this.requesterOptions = options
    }

    // ------------------------------------------------------------------
    // Option resolution against the dynamic field options
    // ------------------------------------------------------------------
    override fun resolveNestedOptions(
        opts: MutableList<MutableMap<String?, Any?>?>?,
        lastOptionName: String?,
        nestedFieldOptions: MutableList<NestedFieldOption?>?
    ): MutableList<NestedFieldOption?>? {
        // The local copy lets the null check below smart-cast a base-class property.
        val localDynamicFieldOptions = dynamicFieldOptions
        var nestedFieldOptions = nestedFieldOptions
        // A null result means there is nothing to resolve: no option definitions, no selected
        // options, or no option name.
        if (localDynamicFieldOptions == null || opts == null || lastOptionName == null) {
            return null
        }

        // Several definitions may share a name. The last one wins.
        val zipped = localDynamicFieldOptions
            .filter { FormPresentationUtil.toIdString(it!!["name"]) == lastOptionName }
        val option: MutableMap<String?, Any?>? = if (zipped.isNotEmpty()) zipped.last() else null
        if (option == null) return null

        // The named definition's choices are merged into any nested options passed in.
        nestedFieldOptions = this.mergeChoiceOptions(
            opts,
            option["choices"] as MutableList<MutableMap<String?, Any?>?>?,
            nestedFieldOptions
        )
        return nestedFieldOptions
    }

    override fun mergeChoiceOptions(
        opts: MutableList<MutableMap<String?, Any?>?>?,
        choices: MutableList<MutableMap<String?, Any?>?>?,
        nestedFieldOptions: MutableList<NestedFieldOption?>?
    ): MutableList<NestedFieldOption?>? {
        // Without options or choices at this level, the merge yields null, which also ends the
        // recursion.
        if (opts == null || choices == null) return null

        // The list is copied, but the NestedFieldOption objects inside are shared with the caller.
        // An in-place update below is therefore visible through the caller's list too.
        val result: MutableList<NestedFieldOption?> = if (nestedFieldOptions == null) {
            mutableListOf<NestedFieldOption?>()
        } else {
            nestedFieldOptions.toMutableList()
        }

        // Each option is paired with the choice whose id equals the option's display_id, and the
        // last such choice wins. Example: opts [{display_id:1}], choices [{id:1, value:"A"}], no
        // existing options gives [NestedFieldOption("A","A",null)].
        for (opt in opts) {
            val matchedChoices = mutableListOf<MutableMap<String?, Any?>?>()
            for (choice in choices) {
                val choiceId = FormPresentationUtil.toIdString(choice!!["id"])
                val optionDisplayId = FormPresentationUtil.toIdString(opt!!["display_id"])
                if (choiceId == optionDisplayId) matchedChoices.add(choice)
            }

            // Options with no matching choice add nothing.
            if (matchedChoices.isEmpty()) continue

            val choice = matchedChoices.last()
            val choiceValue = FormPresentationUtil.toIdString(choice!!["value"])

            // This looks for an existing nested option whose value equals the choice value, and
            // takes the last match.
            val matchedOptions = nestedFieldOptions?.filter { it!!.value == choiceValue }
            val options = if (matchedOptions.isNullOrEmpty()) null else matchedOptions.last()
            val nestedFields: MutableList<NestedFieldOption?>? =
                if (options == null) null else options.nestedFieldOptions

            // This recurses one level down, merging the option's nested_options with the choice's
            // nested_choices into the existing children.
            val updatedNestedOptions = this.mergeChoiceOptions(
                opt!!["nested_options"] as MutableList<MutableMap<String?, Any?>?>?,
                choice["nested_choices"] as MutableList<MutableMap<String?, Any?>?>?,
                nestedFields
            )

            // An existing option is updated in place rather than duplicated.
            if (options != null) {
                val existingOptions = result.filter { it!!.value == choiceValue }
                // last() cannot fail here, because result began as a copy of the list that options
                // came from.
                val existingOption = existingOptions.last()
                existingOption!!.nestedFieldOptions = updatedNestedOptions
                continue
            }
            // A new option uses the choice value as both its first and second constructor
            // argument.
            result.add(NestedFieldOption(choiceValue, choiceValue, updatedNestedOptions))
        }

        return result
    }

    override fun filterChoices(
        paramList: MutableList<Any?>?,
        optionName: String?
    ): MutableList<Any?>? {
        // With no definitions, parameters or name, the parameters are returned unchanged.
        val localDynamicFieldOptions = dynamicFieldOptions
        if (localDynamicFieldOptions == null || paramList == null || optionName == null) {
            return paramList
        } else {
            val zipped = localDynamicFieldOptions
                .filter { FormPresentationUtil.toIdString(it!!["name"]) == optionName }
            val option: MutableMap<String?, Any?>? =
                if (zipped.isNotEmpty()) zipped.last() else null
            // An unknown option name also returns the original list. A known name with no choices
            // returns an empty list.
            if (option == null) return paramList
            val result: MutableList<Any?> = mutableListOf<Any?>()

            val optionChoices = option["choices"] as MutableList<MutableMap<String?, Any?>?>?

            if (optionChoices != null) {
                // This keeps choices whose id is among the given parameters, compared as id
                // strings, and then maps them to distinct values. Example: params [1,2] and
                // choices [{id:1,value:"X"},{id:3,value:"Y"}] give ["X"].
                val intersection = optionChoices
                    .filter { paramList.map { p -> FormPresentationUtil.toIdString(p) }.contains(FormPresentationUtil.toIdString(it!!["id"])) }
                result.addAll(intersection.map { FormPresentationUtil.toIdString(it!!["value"]) }.distinct())
            }
            return result
        }
    }

    // ------------------------------------------------------------------
    // collectActionFields / collectReverseActionFields overrides
    // Route field names to the item-detail entries or to the base field actions.
    // ------------------------------------------------------------------
    /**
     * Applies the forward action for every action-field name in the action that is not
     * in [affectedFieldNamesList].
     */
    override fun collectActionFields(
        action: RuleAction,
        affectedFieldNamesList: Set<String>?
    ): List<String> {
        // This returns only the names handled in this call.
        val affectedFieldList = ArrayList<String>()
        for (fieldName in action.fieldNames) {
            // Names already affected by an earlier action are skipped, so one rule does not
            // override another on the same field.
            if (affectedFieldNamesList != null && affectedFieldNamesList.contains(fieldName)) {
                continue
            }
            // Names with an item-detail entry are changed directly. All others go through
            // applyActionToField.
            if (itemFieldsByName!![fieldName] != null) {
                applyActionOnField(action, affectedFieldList, fieldName)
            } else {
                applyActionToField(action, affectedFieldList, fieldName)
            }
        }
        return affectedFieldList
    }

    /**
     * Reverses the forward action for each action-field name not in [affectedFieldNamesList].
     */
    override fun collectReverseActionFields(
        action: RuleAction,
        affectedFieldNamesList: Set<String>?
    ): List<String> {
        // This matches collectActionFields, but uses the revert paths for both kinds of field.
        val affectedFieldList = ArrayList<String>()
        for (fieldName in action.fieldNames) {
            if (affectedFieldNamesList != null && affectedFieldNamesList.contains(fieldName)) {
                continue
            }
            if (itemFieldsByName!![fieldName] != null) {
                revertActionOnField(action, affectedFieldList, fieldName)
            } else {
                applyReverseActionToField(action, affectedFieldList, fieldName)
            }
        }
        return affectedFieldList
    }
}
