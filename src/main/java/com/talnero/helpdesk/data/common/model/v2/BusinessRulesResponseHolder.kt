/*
 * Groups optional business rules with untyped field maps, and only changeFields and fieldsByItem
 * can be reassigned.
 */
package com.talnero.helpdesk.data.common.model.v2

import com.talnero.helpdesk.domain.common.model.v2.BusinessRule

data class BusinessRulesResponseHolder(
    val businessRule: List<BusinessRule>?,
    val ticketFields: List<Map<*, *>?>?,
    var changeFields: List<Map<*, *>?>?,
    var fieldsByItem: Map<*, *>?,
)
