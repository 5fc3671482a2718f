/*
 * Holds stored composable lambdas for the tabs header: lambda1 draws nothing, lambda2 draws
 * ApprovalDetailTabsHeader over every Tab with index 0 and an empty callback, and lambda3 wraps
 * lambda2 in a Surface.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.approval.detail.Tab

internal object ComposableSingletonsApprovalDetailTabsHeader {
    val lambda1 = @Composable { }
    val lambda2 = @Composable {
        ApprovalDetailTabsHeader(
            Tab.values().toList(),
            0,
            { }
        )
    }
    val lambda3 = @Composable {
        Surface {
            lambda2()
        }
    }
}
