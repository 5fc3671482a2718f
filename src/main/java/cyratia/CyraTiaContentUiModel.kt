/*
 * Immutable state: an item list, with the progress flag off and no user message by default.
 */
package cyratia

import app.content.StringValue

data class CyraTiaContentUiModel(
    val scenarioAutomations: List<CyraTiaItemUiModel>,
    val showProgress: Boolean = false,
    val userMessage: StringValue? = null
)
