package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.content.StringValue

internal val filterItemListContent = @Composable {
    LazyColumn{
        // The LazyColumn receiver is passed as scope so the item is added to this list; clicks do
        // nothing.
        customerTicketFilterItem(
            scope = this@LazyColumn,
            text = StringValue.Text("Archived Tickets"),
            isSelected = true
        ) { }
    }
}

internal val filterItemSurfaceContent = @Composable {
    Surface {
        filterItemListContent()
    }
}
