/*
 * Holds composable lambdas: one renders a single OnCallAgentCard from a primary roster fixture
 * with no-op phone and email handlers, and the other draws that same card inside a Material
 * Surface.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.oncall3.OnCallGroupFixtures

internal object OnCallAgentCardSingletons {
    val lambda_1: @Composable () -> Unit =
        @Composable {
            // The Column adds 12 dp padding on every side and places the card at the start and
            // top.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(12.dp),
            ) {
                OnCallAgentCard(
                    onCallAgentUiModel = OnCallGroupFixtures.INSTANCE.buildPrimaryRoster(),
                    onPhoneClick = {},
                    onEmailClick = {},
                )
            }
        }
    val lambda_2: @Composable () -> Unit =
        @Composable {
            Surface {
                lambda_1()
            }
        }
}
