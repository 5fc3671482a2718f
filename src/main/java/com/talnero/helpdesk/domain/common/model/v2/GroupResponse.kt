/*
 * Pairs an id with text, both nullable, as an immutable value.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class GroupResponse(
    val id: String?,
    val text: String?,
)
