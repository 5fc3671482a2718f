/*
 * Serializable request that runs one scenario on a list of ids; scenarioId is serialized under the
 * name scenario_id.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExecuteScenarioParam(
    @SerialName("scenario_id") val scenarioId: Long,
    val ids: List<Long>,
)
