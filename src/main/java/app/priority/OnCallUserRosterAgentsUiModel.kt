/*
 * Pairs a roster type with its users, and its var fields can be reassigned, which changes equals
 * and hashCode results.
 */
package app.priority

import app.content.StringValue
import talnero.features.oncall.data.model.OnCallRosterType

data class OnCallUserRosterAgentsUiModel(
    var onCallRosterType: OnCallRosterType,
    var onCallUsers: List<OnCallUserShiftUiModel>,
    val emptyAgentsStringValue: StringValue
)
