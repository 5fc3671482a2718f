package deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The domain and SSO user a launch brings to sign-in (a partner app's launch extras, a deep link's
 * host, a saved account): the domain screen pre-fills and looks up the domain, and the SSO screen
 * pre-fills the user name and the placeholders.
 */
@Parcelize
data class DeeplinkHost(
    val domain: String?,
    val ssoUsername: String? = null,
    val usernamePlaceholder: String? = null,
    val passwordPlaceholder: String? = null,
) : Parcelable {
    val userName: String? get() = ssoUsername
    val displayName: String? get() = ssoUsername
}
