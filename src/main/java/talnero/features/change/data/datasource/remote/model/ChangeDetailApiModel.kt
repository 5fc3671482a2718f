/*
 * Serializable wrapper whose single nullable field carries the change itself.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDetailApiModel(
    val change: ChangeApiModel?
)
