/*
 * Immutable state snapshot; progress and Freddy flags default to false and the message to null.
 */
package talnero.freddy.summary

import app.content.UserMessage

data class AddEditSummaryUIState(
    val title: Int,
    val body: String,
    val submitText: Int,
    val isShowProgress: Boolean = false,
    val userMessage: UserMessage? = null,
    val isFreddyGeneratedBody: Boolean = false,
)
