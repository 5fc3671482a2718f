/*
 * Serializable payload holding a name and rosters, where each roster has an id, a type and its
 * shift event overrides.
 */
package talnero.features.oncall.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EvleRioParam(
    val name: String,
    val rosters: List<Roster>,
) {
    @Serializable
    data class Roster(
        val id: String,
        val rosterType: String,
        val shiftEventOverrides: List<ShiftEventOverride>
    )
}
