/*
 * Serializable status with a numeric id and a name; kotlinx.serialization accepts null for either.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SummaryStatusApiModel(
    val id: Int?,
    val name: String?
)
