/*
 * A closed set of navigation targets; only the detail destination carries data, the approval
 * token.
 */
package approval.ui

sealed interface ApprovalNavigation {
    data class NavigateToApprovalDetail(val token: String) : ApprovalNavigation
    object NavigateToApprovalList : ApprovalNavigation
    object NavigateBack : ApprovalNavigation
    object NavigateUp : ApprovalNavigation
}
