/*
 * Wraps a non-null list of FSGroup records; elements keep their own nullable fields.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class GroupListResponse(
    val groups: List<FSGroup>
)
