/*
 * One rule condition, where value is the only field allowed to be null.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class BusinessRuleCondition(
    val name: String,
    val value: Any?,
    val operator: String,
    val evaluateOn: String
)
