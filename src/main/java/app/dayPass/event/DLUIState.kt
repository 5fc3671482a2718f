/*
 * Immutable UI state holding two boolean flags, both false unless set.
 */
package app.dayPass.event

data class DLUIState(
    val isLoggedInDifferentDomain: Boolean = false,
    val isUserAccountSwitched: Boolean = false
)
