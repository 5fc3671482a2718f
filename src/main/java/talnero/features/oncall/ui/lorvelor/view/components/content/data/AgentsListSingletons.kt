/*
 * Holds fixed composable lambdas: one renders AgentsList with two roster fixtures and no-op phone
 * and email handlers, and the other draws that same content inside a Material Surface.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.oncall3.OnCallGroupFixtures

internal object AgentsListSingletons {
    val lambda_1: @Composable () -> Unit =
        @Composable {
            val sample =
                listOf(
                    OnCallGroupFixtures.INSTANCE.buildPrimaryRoster(),
                    OnCallGroupFixtures.INSTANCE.buildPrimaryRoster()
                )
            // Both click callbacks do nothing, so tapping contact actions has no effect here.
            AgentsList(
                agents = sample,
                onPhoneClick = {},
                onEmailClick = {},
            )
        }
    val lambda_2: @Composable () -> Unit =
        @Composable {
            Surface {
                lambda_1()
            }
        }
}
