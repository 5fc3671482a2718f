/*
 * Decodes the watcherIds field as a list of Long ids, which may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class WatcherIdsApiModel(
    val watcherIds: List<Long>?
)
