/*
 * Serializable model whose data source and condition field list may both be null.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LookupConfigApiModel(
    val dataSource: String?,
    val conditionFields: List<String>?
)
