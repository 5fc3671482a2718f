/*
 * Screen state whose content starts as TranslateState.Loading, with the progress bar hidden and no
 * user message.
 */
package app.approval.detail

import app.content.StringValue
import app.content.TranslateState

data class ApprovalDetailUiState(
    val content: TranslateState<ApprovalDetailUIModel> = TranslateState.Loading,
    val showProgressBar: Boolean = false,
    val userMessage: StringValue? = null
)
