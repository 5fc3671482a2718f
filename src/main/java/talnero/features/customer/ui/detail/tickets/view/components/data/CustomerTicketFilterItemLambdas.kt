/*
 * Composable lambdas that show a single ticket filter item with the fixed text "Archived Tickets"
 * and the more icon inside a LazyColumn. The same list is also shown wrapped in a Surface, which
 * supplies the default background and content colors.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.content.StringValue

internal val filterItemListContent = @Composable {
    LazyColumn{
        // The item is added to this LazyColumn's list; clicks do nothing.
        customerTicketFilterItem(
            selectedTicketType = StringValue.Text("Archived Tickets"),
            isShowMoreIcon = true
        ) { }
    }
}

internal val filterItemSurfaceContent = @Composable {
    Surface {
        filterItemListContent()
    }
}
