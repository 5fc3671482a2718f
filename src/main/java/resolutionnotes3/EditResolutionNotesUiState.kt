package resolutionnotes3

import androidx.annotation.StringRes
import app.content.UserMessage

/**
 * Immutable UI state for editing resolution notes: title and submit label as string resource ids,
 * body text, progress and message, and Freddy settings.
 */
data class EditResolutionNotesUiState(
    @StringRes val title: Int,
    val body: String,
    @StringRes val submitText: Int,
    val isShowProgress: Boolean = false,
    val userMessage: UserMessage? = null,
    val isFreddyEnabled: Boolean,
    val isFreddyGeneratedBody: Boolean = false
)
