/*
 * Serializable wrapper for a results list of AgentApiModel; decoding fails if results is missing.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteAgentApiResponse(val results: List<AgentApiModel>)
