/*
 * Maps an agent API model to AutoCompleteAgent. A missing id or value becomes an empty string, and
 * userId passes through as is.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.AgentApiModel
import talnero.libraries.common.business.data.model.AutoCompleteAgent

internal fun AgentApiModel.toDataModel(): AutoCompleteAgent = AutoCompleteAgent(
    id = id ?: "",
    userId = userId,
    value = value ?: ""
)
