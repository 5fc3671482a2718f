/*
 * Serializable response that wraps a single nullable shift detail.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class EvleRioResponse(
    val shift: ShiftDetailApiResponse?,
)
