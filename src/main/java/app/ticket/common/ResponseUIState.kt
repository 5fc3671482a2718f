/*
 * UI state pairing an Int title with content that starts as Loading.
 */
package app.ticket.common

import app.content.TranslateState

data class ResponseUIState(
    val title: Int,
    val contentUIState: TranslateState<Any?> = TranslateState.Loading
)
