/*
 * Holds one rule's descriptive fields alongside its required condition and action holders; only
 * state, isReversible and isValidation have defaults.
 */
package com.talnero.helpdesk.domain.common.model.v2

/**
 * The other nullable fields have no default, so callers must pass them, even as null.
 */
data class BusinessRule(
    val id: String?,
    val name: String?,
    val moduleType: String?,
    val userType: String?,
    val formType: String?,
    val state: String = "active",
    val ruleType: String?,
    val position: Int?,
    val conditionData: BusinessRuleConditionHolder,
    val actionData: BusinessRuleActionHolder,
    val isReversible: Boolean = false,
    val isValidation: Boolean = false
)
