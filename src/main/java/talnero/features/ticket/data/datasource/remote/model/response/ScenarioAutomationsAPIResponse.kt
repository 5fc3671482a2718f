/*
 * Wraps a list of CyraTiaAPIModel items read from one response.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScenarioAutomationsAPIResponse(
    @SerialName("scenario_automations")
    val scenarioAutomations: List<CyraTiaAPIModel>
)
