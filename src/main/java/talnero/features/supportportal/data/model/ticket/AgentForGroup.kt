/*
 * Pairs a numeric Long id with a display name string.
 */
package talnero.features.supportportal.data.model.ticket

data class AgentForGroup(
    val id: Long,
    val name: String
)
