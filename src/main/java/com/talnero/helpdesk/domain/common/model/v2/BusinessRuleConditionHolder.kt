/*
 * Groups conditions into any and all lists, either of which may be null.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class BusinessRuleConditionHolder(
    val any: List<BusinessRuleCondition>?,
    val all: List<BusinessRuleCondition>?
)
