/*
 * Summary states: loading with a message, ready with the user name and action options, generated
 * text, or failure with an error model.
 */
package option.selection

import app.content.ErrorUIModel
import app.content.OptionModel
import app.content.StringValue

sealed interface SummaryState {
    data class Loading(val model: StringValue) : SummaryState

    data class Ready(val userName: String, val actions: List<OptionModel>) : SummaryState

    data class Generated(val text: String) : SummaryState

    data class Failed(val error: ErrorUIModel) : SummaryState
}
