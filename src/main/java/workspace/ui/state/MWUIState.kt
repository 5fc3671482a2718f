package workspace.ui.state

import app.content.StringValue
import app.content.TranslateState

/**
 * UI state of the screen: its title and the current content state.
 */
internal data class MWUIState(
    val title: StringValue,
    val contentState: TranslateState<MWUIModel>,
)
