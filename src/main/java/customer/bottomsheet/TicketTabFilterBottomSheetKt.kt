/*
 * Builds the same sheet as the option menu but with a caller-supplied title: BottomSheetContent
 * wraps a SelvoLinContent list of actions, and each tapped item is passed unchanged to
 * onItemClick.
 */
package customer.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.bottomsheet2.BottomSheetContent
import app.content.TabItem
import selvolin.SelvoLinContent

@Composable
fun TicketTabFilterBottomSheetContent(
    modelBottomSheetState: ModalBottomSheetState,
    title: String,
    actions: List<TabItem>,
    onItemClick: (TabItem) -> Unit
) {
    BottomSheetContent(
        modelBottomSheetState = modelBottomSheetState, content = {
            SelvoLinContent(
                options = actions,
                onItemClick = onItemClick,
                title = title
            )
        }
    )
}
