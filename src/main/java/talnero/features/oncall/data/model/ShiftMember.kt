/*
 * Holds one user's place in an on-call roster, with its order position.
 */
package talnero.features.oncall.data.model

data class ShiftMember(
    val id: Long,
    val user: OnCallUser,
    val rosterType: OnCallRosterType,
    val sequenceOrder: Int
)
