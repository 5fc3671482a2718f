/*
 * Holds a composable lambda that draws PlanningItemsList for a one-element list holding the sample
 * reason for change, passing true and an empty callback; lambda2 draws it inside a Surface.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.approval.sample.SampleApprovalData

internal object ComposableSingletonsApprovalDetailsChangeFields {
    val lambda1 = @Composable {
        PlanningItemsList(
            listOf(SampleApprovalData.sampleReasonForChange()),
            true,
            {}
        )
    }
    val lambda2 = @Composable {
        Surface {
            lambda1()
        }
    }
}
