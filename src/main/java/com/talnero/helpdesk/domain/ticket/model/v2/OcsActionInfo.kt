/*
 * Holds an action's id, name, url, group list and user list; every field is nullable.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsActionInfo(
    val id: String?,
    val name: String?,
    val url: String?,
    val groupsInfo: List<OcsGroupInfo>?,
    val usersInfo: List<OcsShiftInfo>?
)
