/*
 * Holds composable lambdas that render ShiftDetailMembers with the shift members from
 * TicketSummaryScopeProvider and a callback that does nothing.
 */
package talnero.features.oncall.ui.shiftdetails.view.content.data

import preview.TicketSummaryScopeProvider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsShiftDetailMembersKt {

    internal val lambda1: @Composable () -> Unit = {
        val shiftMembers = TicketSummaryScopeProvider.getShiftMembers()
        ShiftDetailMembers(shiftMembers, {})
    }

    /**
     * Passes lambda1 as the Surface content, so the member list is drawn on a Material surface.
     */
    internal val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
