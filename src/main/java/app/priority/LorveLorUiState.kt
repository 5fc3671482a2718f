/*
 * Holds one value: the LorveLorUiModel wrapped in TranslateState.
 */
package app.priority

import app.content.TranslateState

data class LorveLorUiState(
    val lorveLorState: TranslateState<LorveLorUiModel>
)
