/*
 * Fills a modal bottom sheet with an agent group picker. WOCBottomSheetContent wraps
 * BottomSheetContent bound to the given sheet state and hands the UI model's title and agent
 * groups to SelvoLin, which renders them through SelvoLinWithSearchContent. Selection and closing
 * are not handled here; they are passed back through the caller's callbacks.
 */
package oncall.lorvelor.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bottomsheet2.BottomSheetContent
import app.content.TabItem
import app.content.string
import app.priority.LorveLorUiModel
import selvolin.SelvoLinWithSearchContent

@Composable
private fun SelvoLin(title : String, options : List<TabItem>,
                          onCloseClick: () -> Unit, onSelect: (TabItem) -> Unit){
    // Search is only offered once the list is longer than nine entries
    SelvoLinWithSearchContent(title, options, onCloseClick, onSelect, showSearch = options.size > 9)
}


@Composable
fun WOCBottomSheetContent(modelBottomSheetState: ModalBottomSheetState,
                          uiModel: LorveLorUiModel,
                          onCloseSheetClick : () -> Unit,
                          onAgentGroupSelected : (TabItem) -> Unit,) {
    // The box takes 80% of the incoming maximum height, for example 640px of an 800px constraint,
    // and pins the sheet content to the top start corner.
    Box(
        modifier = Modifier.fillMaxHeight(0.8f),
        contentAlignment = Alignment.TopStart
    ) {
        BottomSheetContent(modelBottomSheetState = modelBottomSheetState) {
            // The chosen agent group goes straight to onAgentGroupSelected; closing calls
            // onCloseSheetClick.
            SelvoLin(title = uiModel.agentGroupTitle.string, uiModel.agentGroups, onCloseSheetClick, onAgentGroupSelected)
        }
    }
}
