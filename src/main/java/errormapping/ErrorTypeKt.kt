/*
 * Maps each ErrorType to what the UI shows: a full ErrorUIModel with icon, title and message, or
 * the message text alone, plus a check for network errors. For any given type, both mappings use
 * the same message string.
 */
package errormapping

import app.content.ErrorType
import app.content.ErrorUIModel
import app.content.StringValue
import design.AppDrawables
import design.AppStrings

// ── ErrorType predicates ─────────────────────────────────────────────────────

fun ErrorType.isNetworkError(): Boolean = this == ErrorType.NETWORK


// ── ErrorType → presentation helpers ────────────────────────────────────────

fun ErrorType.toErrorUiModel(): ErrorUIModel = when (this) {
    // Only NETWORK gets its own icon; ACCESS_DENIED and UNKNOWN share ERROR_ICON.
    ErrorType.NETWORK -> ErrorUIModel(
        icon = AppDrawables.NETWORK_ICON,
        title = StringValue.StringID(AppStrings.NETWORK_TITLE),
        message = StringValue.StringID(AppStrings.NETWORK_MESSAGE)
    )
    ErrorType.ACCESS_DENIED -> ErrorUIModel(
        icon = AppDrawables.ERROR_ICON,
        title = StringValue.StringID(AppStrings.ACCESS_DENIED_TITLE),
        message = StringValue.StringID(AppStrings.ACCESS_DENIED_MESSAGE)
    )
    ErrorType.UNKNOWN -> ErrorUIModel(
        icon = AppDrawables.ERROR_ICON,
        title = StringValue.StringID(AppStrings.UNKNOWN_TITLE),
        message = StringValue.StringID(AppStrings.UNKNOWN_MESSAGE)
    )
}

/**
 * Returns the same message resource as the message field of toErrorUiModel, with no icon or title.
 */
fun ErrorType.toErrorMessage(): StringValue = when (this) {
    ErrorType.NETWORK -> StringValue.StringID(AppStrings.NETWORK_MESSAGE)
    ErrorType.ACCESS_DENIED -> StringValue.StringID(AppStrings.ACCESS_DENIED_MESSAGE)
    ErrorType.UNKNOWN -> StringValue.StringID(AppStrings.UNKNOWN_MESSAGE)
}
