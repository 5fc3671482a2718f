/*
 * Pairs a list of agents with a list of groups.
 */
package talnero.libraries.common.business.data.model

data class AgentsGroups(val agents: List<Agent>, val groups: List<Group>)
