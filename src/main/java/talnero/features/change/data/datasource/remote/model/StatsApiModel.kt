/*
 * Serialized remote stats payload that carries only a nullable change id.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class StatsApiModel(
    val changeId: Long?,
)
