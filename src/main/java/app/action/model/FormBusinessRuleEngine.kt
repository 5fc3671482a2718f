package app.action.model

import app.args.UserItem
import app.form.DateTimeFieldViewModel
import app.form.DynamicFieldViewModel
import app.form.FormFieldViewModel
import app.form.FormOptionInlineFieldViewModel
import app.form.FormSelectableListFieldViewModel
import app.form.MultiAutoCompleteTextFieldViewModel
import app.form.NestedFieldLevel
import app.form.NestedFieldViewModel
import app.form.RequesterFieldViewModel
import change.ChangePlanItemViewModel
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.user.UserProperties
import app.text.StringUtils

/**
 * Business rule evaluator for forms driven by a collection of [ChangePlanItemViewModel] items.
 *
 * When [formType] is EDIT_FORM, current section field values are populated immediately.
 */
internal class FormBusinessRuleEngine(
    formType: FieldActionProvider.FormMode,
    userType: FieldActionProvider.FormAudience,
    businessRules: List<BusinessRule?>,
    rules: List<Rule?>?,
    formFieldVMs: Map<String, FormFieldViewModel?>,
    userProperties: UserProperties,
    userFields: List<UserField?>,
    changePlanItemVMsList: List<ChangePlanItemViewModel?>,
    portal: AccountPortal?,
    private val approvalRequestProperty: FieldActionProvider.ActionFieldProperty?
) : BusinessRuleEvaluator(
    formType,
    userType,
    businessRules,
    rules,
    formFieldVMs,
    userProperties,
    userFields,
    portal
) {
    /** Items whose field state is driven by business rules; replaced by [setChangePlanItems]. */
    private var changePlanItems: List<ChangePlanItemViewModel?> = changePlanItemVMsList

    /** Lookup keyed by [ChangePlanItemViewModel.planTypeStrBR], built from [changePlanItems]; rebuilt by [setChangePlanItems]. */
    private var fieldsByName: Map<String, ChangePlanItemViewModel?>? = null

    init {
        // Every item must be non-null or this throws. Items sharing a planTypeStrBR collapse to
        // the last one, because toMap keeps later pairs.
        val pairs = changePlanItems.map { it!!.planTypeStrBR to it }
        this.fieldsByName = pairs.toMap()

        // For EDIT_FORM, current field values must be available immediately.
        if (formType == FieldActionProvider.FormMode.EDIT_FORM) {
            // This runs inside init, after the base constructor has finished, so the inherited
            // maps are ready. Only properties declared above this block are initialized at this
            // point.
            populateFieldValues()
        }
    }

    /**
     * Extracts the current value from a single [FormFieldViewModel] based on its [FormFieldViewModel.getDomType].
     */
    private fun resolveFieldValue(field: FormFieldViewModel): Any? {
        return when (field.domType) {
            "CHECKBOX" ->
                field.value

            "DATE_TIME" ->
                // The selected date, or null when no date is selected.
                (field as DateTimeFieldViewModel).getDateValue()

            "MULTI_AUTOCOMPLETE" -> {
                // Multi-value fields expose their list of selected values.
                when (field) {
                    is MultiAutoCompleteTextFieldViewModel -> field.getValues()
                    is FormOptionInlineFieldViewModel -> field.getValues()
                    is FormSelectableListFieldViewModel -> field.getValues()
                    else -> if (emailKey == field.name && field is RequesterFieldViewModel && field.getValues()
                            .size > 0 && StringUtils.hasText((field.getValues().get(0) as UserItem).getId())
                    ) {
                        // Requester field: expose the id of the first selected value. Falls
                        // through to the generic value when the id is unavailable.
                        (field.getValues().get(0) as UserItem).getId()
                    } else field.value
                }
            }

            "TEXT" ->
                field.value

            "NESTED_FIELD" -> {
                // Returns a map { level1Key → level1Value, level2Key → level2Value,
                // level3Key → level3Value } built from the nested field's levels.
                val nestedFieldViewModel = field as NestedFieldViewModel
                // Only the first three levels are read, and null levels are skipped. For example,
                // levels [a, null, c] give {a.name→a value, c.name→c value}.
                val levels: MutableList<NestedFieldLevel?> =
                    nestedFieldViewModel.getNestedFieldLevels()
                // The LinkedHashMap keeps level order. Two levels with the same name leave only
                // the later value.
                val outputSectionValue: MutableMap<String?, Any?> = LinkedHashMap()
                if (levels.size >= 1 && levels[0] != null) {
                    outputSectionValue[levels[0]!!.name] = levels[0]!!
                        .getValue()
                }
                if (levels.size >= 2 && levels[1] != null) {
                    outputSectionValue[levels[1]!!.name] = levels[1]!!
                        .getValue()
                }
                if (levels.size >= 3 && levels[2] != null) {
                    outputSectionValue[levels[2]!!.name] = levels[2]!!
                        .getValue()
                }
                outputSectionValue
            }

            "DROPDOWN" ->
                field.value

            "DYNAMIC_FIELD" -> {
                val sectionValueForCurrentEntity: MutableMap<String?, DynamicFieldSectionValueForCurrentEntity> =
                    LinkedHashMap<String?, DynamicFieldSectionValueForCurrentEntity>()

                if (StringUtils.isNotEmpty(field.value)) {
                    val dynamicFieldViewModel = field as DynamicFieldViewModel?
                    val sectionViewModels = dynamicFieldViewModel!!.sections
                    if (sectionViewModels != null) {
                        // The section key must equal the field's value. Only the first matching
                        // section is used.
                        val selectedSection = sectionViewModels.entries
                            .firstOrNull { StringUtils.isEqual(it.key, dynamicFieldViewModel.value) }
                        if (selectedSection != null) {
                            for (selectedItemField in selectedSection.value) {
                                val fieldName = selectedItemField.name
                                // Section fields go through the same rules. A dynamic field nested
                                // in a section therefore yields its own
                                // DynamicFieldValueForCurrentEntity.
                                val value = resolveFieldValue(selectedItemField)
                                sectionValueForCurrentEntity[fieldName] =
                                    DynamicFieldSectionValueForCurrentEntity(value, selectedItemField)
                            }
                        }
                    }
                }

                // The map is empty when no section is selected or none matches. The raw value is
                // always kept alongside it.
                DynamicFieldValueForCurrentEntity(field.value, sectionValueForCurrentEntity)
            }

            // Any other type falls back to the generic value.
            else -> field.value
        }
    }

    /**
     * Populates [sectionValues] from the form field view models before any rules are evaluated.
     * Called only for EDIT_FORM.
     */
    private fun populateFieldValues() {
        for ((key, value) in formFieldViewModels.entries) {
            sectionValues[key] = this.resolveFieldValue(value)
        }
    }

    /**
     * Applies the rule action to the approval-request property instead of a form field.
     *
     * Precondition: [approvalRequestProperty] is non-null; the caller guarantees this by
     * checking `approvalRequestProperty != null` before calling.
     */
    private fun applyApprovalRule(
        actionType: ActionType,
        approvalRequestProperty: FieldActionProvider.ActionFieldProperty?
    ) {
        // Action types other than these six leave the property unchanged.
        when (actionType) {
            ActionType.MANDATE -> approvalRequestProperty!!.mandatory = true
            ActionType.UNMANDATE -> approvalRequestProperty!!.mandatory = false
            ActionType.ENABLE -> approvalRequestProperty!!.disabled = false
            ActionType.DISABLE -> approvalRequestProperty!!.disabled = true
            ActionType.SHOW -> approvalRequestProperty!!.hidden = false
            ActionType.HIDE -> approvalRequestProperty!!.hidden = true
            else -> {}
        }
    }

    /**
     * Reverse-applies the rule action to the approval-request property.
     * Restores opposite of the action for each action type.
     */
    private fun revertApprovalRule(
        actionType: ActionType,
        approvalRequestProperty: FieldActionProvider.ActionFieldProperty?
    ) {
        // Each branch writes the fixed opposite of applyApprovalRule rather than the value held
        // before. For example, a property that was already mandatory before MANDATE becomes
        // optional after the revert.
        when (actionType) {
            ActionType.MANDATE -> approvalRequestProperty!!.mandatory = false
            ActionType.UNMANDATE -> approvalRequestProperty!!.mandatory = true
            ActionType.ENABLE -> approvalRequestProperty!!.disabled = true
            ActionType.DISABLE -> approvalRequestProperty!!.disabled = false
            ActionType.SHOW -> approvalRequestProperty!!.hidden = true
            ActionType.HIDE -> approvalRequestProperty!!.hidden = false
            else -> {}
        }
    }

    /**
     * Returns null when no record exists for the condition's field.
     */
    override fun evaluateCurrentEntity(condition: RuleCondition): Boolean? {
        val fieldAndObjectFormView = findFieldRecord(condition.fieldName)
        var fieldViewModel = fieldAndObjectFormView.first ?: return null
        var sourceFieldValue: Any? = null
        // A dynamic field's entry in sectionValues must be the DynamicFieldValueForCurrentEntity
        // built by resolveFieldValue, or this cast throws. populateFieldValues only runs for
        // EDIT_FORM.
        if (fieldViewModel.domType == "DYNAMIC_FIELD") {
            val dynamicFieldValue =
                sectionValues[fieldViewModel.name] as DynamicFieldValueForCurrentEntity
            // Here the condition names a field inside the selected section rather than the dynamic
            // field itself, so the second element of the record supplies the view model.
            if (condition.fieldName != fieldViewModel.name /* Case of nested field values */) {
                fieldViewModel = fieldAndObjectFormView.second ?: return null
                // A field missing from the selected section is evaluated with a null value instead
                // of returning null.
                val sectionValue = dynamicFieldValue.selectedSectionValues.entries
                    .firstOrNull { StringUtils.isEqual(it.key, condition.fieldName) }
                    ?: return evaluateFormValue(condition, fieldViewModel, sourceFieldValue)
                sourceFieldValue = sectionValue.value.value
            } else {
                sourceFieldValue = dynamicFieldValue.value
            }
        } else {
            // A non-dynamic value is stored under the condition's own field name.
            sourceFieldValue = sectionValues[condition.fieldName]
        }
        return evaluateFormValue(condition, fieldViewModel, sourceFieldValue)
    }

    /**
     * Updates the item list used for field-state tracking and rebuilds the internal name index.
     */
    fun setChangePlanItems(changePlanItems: List<ChangePlanItemViewModel?>) {
        this.changePlanItems = changePlanItems
        // Rebuild the [planTypeStrBR → viewModel] map so that late-arriving fields are
        // correctly located by [applyActionToField] on subsequent evaluations.
        this.fieldsByName = changePlanItems.associate { it!!.planTypeStrBR to it }
    }

    /**
     * Forward-applies business rule actions.
     * - When actionFieldName is a change plan item → update that item's state
     * - When actionFieldName == "approval_request" AND approvalRequestProperty != null → forward to applyApprovalRule
     * - Otherwise → call super.applyActionToField.
     */
    override fun applyActionToField(
        ruleAction: RuleAction,
        affectedFieldList: ArrayList<String>,
        actionFieldName: String
    ) {
        // Plan items are checked first, so a plan item named "approval_request" takes the action
        // instead of the approval property. fieldsByName is set in init, so the !! holds.
        if (fieldsByName!!.containsKey(actionFieldName)) {
            when (ruleAction.property) {
                ActionType.MANDATE -> fieldsByName!![actionFieldName]?.setRequired(true)
                ActionType.UNMANDATE -> fieldsByName!![actionFieldName]?.setRequired(false)
                ActionType.ENABLE -> fieldsByName!![actionFieldName]?.isEditable = true
                ActionType.DISABLE -> fieldsByName!![actionFieldName]?.isEditable = false
                ActionType.SHOW -> fieldsByName!![actionFieldName]?.isHidden = false
                ActionType.HIDE -> fieldsByName!![actionFieldName]?.isHidden = true
                else -> {}
            }
        } else if (actionFieldName == "approval_request" && approvalRequestProperty != null) {
            // The null check just above meets applyApprovalRule's precondition. When the property
            // is null, "approval_request" goes to the base class.
            applyApprovalRule(ruleAction.property, approvalRequestProperty)
        } else {
            super.applyActionToField(ruleAction, affectedFieldList, actionFieldName)
        }
    }

    /**
     * Reverse-applies business rule actions.
     * - When actionFieldName is a change plan item → revert that item's state
     * - When actionFieldName == "approval_request" AND approvalRequestProperty != null → reverse applyApprovalRule
     * - Otherwise → call super.applyReverseActionToField.
     */
    override fun applyReverseActionToField(
        ruleAction: RuleAction,
        affectedFieldList: ArrayList<String>,
        actionFieldName: String
    ) {
        // Routing follows the same order as applyActionToField, so the reverse reaches the target
        // the forward action changed, provided setChangePlanItems was not called in between.
        if (fieldsByName!!.containsKey(actionFieldName)) {
            when (ruleAction.property) {
                ActionType.MANDATE -> fieldsByName!![actionFieldName]?.setRequired(false)
                ActionType.UNMANDATE -> fieldsByName!![actionFieldName]?.setRequired(true)
                ActionType.ENABLE -> fieldsByName!![actionFieldName]?.isEditable = false
                ActionType.DISABLE -> fieldsByName!![actionFieldName]?.isEditable = true
                ActionType.SHOW -> fieldsByName!![actionFieldName]?.isHidden = true
                ActionType.HIDE -> fieldsByName!![actionFieldName]?.isHidden = false
                else -> {}
            }
        } else if (actionFieldName == "approval_request" && approvalRequestProperty != null) {
            revertApprovalRule(ruleAction.property, approvalRequestProperty)
        } else {
            super.applyReverseActionToField(ruleAction, affectedFieldList, actionFieldName)
        }
    }
}
