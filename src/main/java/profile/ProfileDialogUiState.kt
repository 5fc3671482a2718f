/*
 * Top-level dialog state that joins the profile content with a footer label.
 */
package profile

import app.content.StringValue

data class ProfileDialogUiState(
    val footerText: StringValue,
    val content: ProfileDialogUiModel
)
