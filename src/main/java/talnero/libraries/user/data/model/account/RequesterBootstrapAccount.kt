/*
 * Requester-side account data: temporary features plus the plan name that
 * isDelegateApprovalEnabled checks.
 */
package talnero.libraries.user.data.model.account

data class RequesterBootstrapAccount(
    val tempFeatures: List<TempFeatures>,
    val planName: String
)
