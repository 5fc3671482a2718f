/*
 * Holds a composable lambda that draws RequestedItemCard for the sample service item with 10 dp
 * padding and an empty trailing lambda, so any action on the card does nothing; lambda2 draws it
 * inside a Surface.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.approval.sample.SampleApprovalData

internal object ComposableSingletonsRequestedItemCard {
    val lambda1 = @Composable {
        RequestedItemCard(
            SampleApprovalData.sampleServiceItem(),
            Modifier.padding(10.dp)
        ) {
        }
    }
    val lambda2 = @Composable {
        Surface {
            lambda1()
        }
    }
}
