/*
 * Carries an optional authentication browser name and nullable package names.
 */
package login.domain

data class LoginDomainExtraData(
    val authenticationBrowserName: String?,
    val authenticationBrowserPackageList: List<String?>,
)
