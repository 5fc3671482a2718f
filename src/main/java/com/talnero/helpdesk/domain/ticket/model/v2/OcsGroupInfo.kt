/*
 * Describes a group by its id, a mutable name and a nullable list of shifts.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsGroupInfo(
    val id: String?,
    var name: String?,
    val shifts: List<OcsShiftInfo>?
)
