/*
 * Holds shift detail state; by default the content is loading, with no message, no delegate sheet,
 * a hidden EvleRio icon and no agents.
 */
package oncall.roster

import app.content.OptionModel
import app.content.StringValue

data class ShiftDetailUiState(
    val content: ShiftDetailContent = ShiftDetailContent.Loading,
    val userMessage: StringValue? = null,
    val isShowDelegateBottomSheet: Boolean = false,
    val isShowEvleRioIcon: Boolean = false,
    val agents: List<OptionModel> = emptyList()
)
