/*
 * Wraps the shift detail under a "shift" key, and that shift may be null.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftDetailApiResponse(
    val shift: ShiftDetailApiModel?
)
