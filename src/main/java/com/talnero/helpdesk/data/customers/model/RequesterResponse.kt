/*
 * Wraps one optional RequesterUser, so callers must handle a null user.
 */
package com.talnero.helpdesk.data.customers.model

data class RequesterResponse(
    val user: RequesterUser?,
)
