/*
 * Describes one rule action; only name is mutable, and values and nestedLevels may be null.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class BusinessRuleAction(
    var name: List<String>,
    val property: String,
    val values: List<Any>?,
    val nestedLevels: List<String>?
)
