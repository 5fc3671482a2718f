/*
 * Holds two Long lists for one workplace: agents and groups.
 */
package talnero.libraries.common.business.domain.model

data class WorkplaceRelationModel(
    val agents: List<Long>,
    val groups: List<Long>
)
