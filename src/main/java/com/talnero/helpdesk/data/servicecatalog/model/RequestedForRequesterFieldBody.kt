/*
 * Groups a user email, an ID list and an evaluateOn string into one body.
 */
package com.talnero.helpdesk.data.servicecatalog.model

data class RequestedForRequesterFieldBody(
    val userEmail: String,
    val brIds: List<String>,
    val evaluateOn: String
)
