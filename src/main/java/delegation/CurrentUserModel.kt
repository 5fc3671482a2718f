package delegation

import approval4.TelveVoDelegation

/**
 * The signed-in user's approval delegation as the Flutter side returns it; null when none is set.
 */
data class CurrentUserModel(val user: TelveVoDelegation?)
