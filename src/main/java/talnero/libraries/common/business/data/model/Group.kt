/*
 * Immutable group record; agentIds lists members, and both trailing ids are optional.
 */
package talnero.libraries.common.business.data.model

data class Group(val id: Long, val name: String, val agentIds: List<Long>, val workspaceId: Long?, val ocsScheduleId: Long?)
