/*
 * Holds a remote file record for kotlinx.serialization, with every field nullable.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CloudFileApiModel(
    val id: Long?,
    val name: String?,
    val url: String?,
    val size: Long?
)
