/*
 * Serializable stakeholder settings carrying only a nullable notification interval.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class StakeholdersApiModel(val notifyInterval: Int?)
