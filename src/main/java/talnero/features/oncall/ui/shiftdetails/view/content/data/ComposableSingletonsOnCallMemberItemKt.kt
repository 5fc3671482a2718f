/*
 * Holds composable lambdas that render OnCallMemberItem with a shift agent from
 * TicketSummaryScopeProvider and a callback that does nothing.
 */
package talnero.features.oncall.ui.shiftdetails.view.content.data

import preview.TicketSummaryScopeProvider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsOnCallMemberItemKt {

    internal val lambda1: @Composable () -> Unit = {
        val member = TicketSummaryScopeProvider.getShiftAgent()
        OnCallMemberItem(member, {})
    }

    /**
     * Passes lambda1 as the Surface content, so the member item is drawn on a Material surface.
     */
    internal val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
