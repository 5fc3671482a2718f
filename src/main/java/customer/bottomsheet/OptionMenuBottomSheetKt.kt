/*
 * Fills a modal bottom sheet with a SelvoLinContent list of the given actions under the localized
 * option-menu title; the sheet state goes to BottomSheetContent unchanged and each tapped item
 * goes straight to onItemClick.
 */
package customer.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.bottomsheet2.BottomSheetContent
import app.content.TabItem
import selvolin.SelvoLinContent
import ui.strings.StringIds

@Composable
fun OptionMenuBottomSheetContent(
    modelBottomSheetState: ModalBottomSheetState,
    actions: List<TabItem>,
    onItemClick: (TabItem) -> Unit
) {
    BottomSheetContent(
        modelBottomSheetState = modelBottomSheetState, content = {
            SelvoLinContent(
                options = actions,
                onItemClick = onItemClick,
                title = stringResource(StringIds.optionMenuTitle)
            )
        }
    )
}
