/*
 * Shows a filter picker inside a modal bottom sheet, taking the sheet state, title, filters and
 * current selection, and passing taps back through onItemClick and onCloseClick. The selection is
 * matched only by id, so the caller owns which filter is chosen and must pass the new one back in
 * after a click. A preview renders the sheet, hidden, with sample filters.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.bottomsheet2.BottomSheetContent
import customer.list2.CustomerFilterUIModel
import app.customer2.CustomerDefaults
import selvolin.SelvoLinWithSearchContent
import theme.ThemeWrapper

@Composable
fun CustomerFilterSheetContent(
    modelBottomSheetState: ModalBottomSheetState,
    filterTitle: String,
    filters: List<CustomerFilterUIModel>,
    selectedFilter: CustomerFilterUIModel?,
    onItemClick: (CustomerFilterUIModel) -> Unit,
    onCloseClick: () -> Unit
) {
    BottomSheetContent(modelBottomSheetState) {
        // Caps the sheet body at 80% of the available height, for example 800px of 1000px, with
        // the picker pinned to the top start.
        Box(
            modifier = Modifier.fillMaxHeight(0.8f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Clicked options come back untyped and are cast back to CustomerFilterUIModel, which
            // relies on every option coming from filters; a null selectedFilter passes a null
            // selectedId.
            SelvoLinWithSearchContent(
                title = filterTitle,
                options = filters,
                onCloseClick = onCloseClick,
                onItemClick = { onItemClick(it as CustomerFilterUIModel) },
                selectedId = selectedFilter?.id,
            )
        }
    }
}

@Preview
@Composable
fun PreviewCustomerFilterSheetContent() {
    val filters = CustomerDefaults.instance.defaultRequesters() as List<CustomerFilterUIModel>
    ThemeWrapper {
        Surface {
            val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // filters.random() can pick a different selection on each preview render, and it
            // throws if the default list is empty.
            CustomerFilterSheetContent(
                modelBottomSheetState = state,
                filterTitle = "Requester View",
                filters = filters,
                selectedFilter = filters.random(),
                onItemClick = {},
                onCloseClick = {},
            )
        }
    }
}
