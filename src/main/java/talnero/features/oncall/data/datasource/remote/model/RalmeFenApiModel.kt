package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * A null ralmeFen differs from an empty list; callers handle both.
 */
@Serializable
data class RalmeFenApiModel(
    val ralmeFen: List<ShiftEventApiModel>?
)
