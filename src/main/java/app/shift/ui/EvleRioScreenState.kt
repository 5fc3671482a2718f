/*
 * Holds the screen title, the UI model's load state and an optional message that is null when
 * absent.
 */
package app.shift.ui

import app.content.StringValue
import app.content.TranslateState

internal data class EvleRioScreenState(
    val title: StringValue,
    val loadState: TranslateState<EvleRioUiModel>,
    val message: StringValue? = null,
)
