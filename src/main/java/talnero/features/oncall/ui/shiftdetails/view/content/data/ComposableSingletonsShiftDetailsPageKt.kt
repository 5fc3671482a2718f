/*
 * Holds composable lambdas that render ShiftDetailsPage with a shift detail from
 * TicketSummaryScopeProvider, a callback that does nothing and an empty Modifier.
 */
package talnero.features.oncall.ui.shiftdetails.view.content.data

import preview.TicketSummaryScopeProvider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsShiftDetailsPageKt {

    internal val lambda1: @Composable () -> Unit = {
        val shiftDetail = TicketSummaryScopeProvider.getShiftDetail()
        ShiftDetailsPage(shiftDetail, {}, Modifier)
    }

    /**
     * Passes lambda1 as the Surface content, so the whole details page is drawn on a Material
     * surface.
     */
    internal val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
