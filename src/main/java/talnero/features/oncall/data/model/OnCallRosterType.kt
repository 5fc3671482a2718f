/*
 * Turns each roster type into its uppercase name: PRIMARY, SECONDARY or TERTIARY.
 */
package talnero.features.oncall.data.model

fun OnCallRosterType.getString(): String {
    return when (this) {
        OnCallRosterType.PRIMARY -> "PRIMARY"
        OnCallRosterType.SECONDARY -> "SECONDARY"
        OnCallRosterType.TERTIARY -> "TERTIARY"
    }
}
