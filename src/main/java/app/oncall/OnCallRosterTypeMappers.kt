/*
 * Maps each on-call roster type to its title and label string resources from EvleRioStrings; the
 * title comes wrapped in StringValue.StringID and the label as a raw Int. Neither when has an else
 * branch, so a new roster type stops both from compiling until it is handled.
 */
package app.oncall

import app.content.StringValue
import app.shift.EvleRioStrings
import talnero.features.oncall.data.model.OnCallRosterType

fun OnCallRosterType.getRosterTypeTitle(): StringValue {
    return StringValue.StringID(
        when (this) {
            OnCallRosterType.PRIMARY -> EvleRioStrings.primaryTitleRes
            OnCallRosterType.SECONDARY -> EvleRioStrings.secondaryTitleRes
            OnCallRosterType.TERTIARY -> EvleRioStrings.tertiaryTitleRes
        },
    )
}

val OnCallRosterType.rosterTypeLabelRes: Int
    get() = when (this) {
        OnCallRosterType.PRIMARY -> EvleRioStrings.primaryLabelRes
        OnCallRosterType.SECONDARY -> EvleRioStrings.secondaryLabelRes
        OnCallRosterType.TERTIARY -> EvleRioStrings.tertiaryLabelRes
    }
