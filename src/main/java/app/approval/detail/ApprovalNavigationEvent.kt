/*
 * Navigation requests from the approval detail screen. Only module detail and attachment download
 * carry data: the module type with display id, or the url with file name.
 */
package app.approval.detail

import talnero.libraries.approval.lib.data.model.ApprovalModuleType

sealed interface ApprovalNavigationEvent {
    object NavigateBack : ApprovalNavigationEvent
    object RetryLoadClicked : ApprovalNavigationEvent
    data class NavigateToModuleDetailScreen(
        val moduleType: ApprovalModuleType, val moduleDisplayId: String
    ) : ApprovalNavigationEvent

    data class DownloadAttachment(val url: String, val fileName: String) : ApprovalNavigationEvent

    object NavigateToApprovalDetail : ApprovalNavigationEvent
}
