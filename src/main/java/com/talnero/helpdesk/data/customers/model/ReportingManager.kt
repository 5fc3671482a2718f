/*
 * Wraps one optional ReportingManagerUser, so callers must handle a null user.
 */
package com.talnero.helpdesk.data.customers.model

data class ReportingManager(
    val user: ReportingManagerUser?,
)
