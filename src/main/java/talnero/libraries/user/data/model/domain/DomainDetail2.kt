/*
 * Immutable record of a domain's sign-in settings, where only the default SSO URL and org URL may
 * be null.
 */
package talnero.libraries.user.data.model.domain

data class DomainDetail2(
    val domain: String,
    val displayDomain: String,
    val googleSignInEnabled: Boolean,
    val orgV2Enabled: Boolean,
    val orgV2LoginUrl: String,
    val orgV2LogoutUrl: String,
    val orgV2DefaultSsoUrl: String?,
    val orgUrl: String?
)
