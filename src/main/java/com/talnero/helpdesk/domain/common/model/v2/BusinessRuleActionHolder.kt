/*
 * Wraps a rule's actions in one non-null list, which may be empty.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class BusinessRuleActionHolder(
    val action: List<BusinessRuleAction>
)
