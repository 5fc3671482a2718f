/*
 * Composable lambdas that render one CustomerTicketItem from SampleDataProvider's sample task with
 * an empty click handler. They show it both bare and wrapped in a Surface.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.preview.data.SampleDataProvider

internal val ticketItemContent = @Composable {
    val ticket = SampleDataProvider.INSTANCE.createSampleTask()

    CustomerTicketItem(customerTicketUIModel = ticket) {

    }
}
internal val ticketItemSurfaceContent = @Composable {
    Surface {
        ticketItemContent()
    }
}
