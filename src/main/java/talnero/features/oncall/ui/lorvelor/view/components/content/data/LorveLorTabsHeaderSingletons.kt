/*
 * Holds composable lambdas for LorveLorTabsHeader. The second builds three roster groups and
 * renders the header with the first tab selected, the third draws that inside a Material Surface,
 * and the first emits nothing.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.oncall3.OnCallGroupFixtures
import talnero.features.oncall.data.model.OnCallRosterType

internal object LorveLorTabsHeaderSingletons {
    val lambda_1: @Composable () -> Unit =
        @Composable {
        }
    val lambda_2: @Composable () -> Unit =
        @Composable {
            // One group per roster type (primary, secondary, tertiary), all from the empty
            // fixture, so every tab shows without agents; only onCallRosterType differs.
            val sample =
                listOf(
                    OnCallGroupFixtures.INSTANCE.buildEmptyPrimaryGroup(),
                    OnCallGroupFixtures.INSTANCE
                        .buildEmptyPrimaryGroup()
                        .copy(
                            onCallRosterType = OnCallRosterType.SECONDARY,
                        ),
                    OnCallGroupFixtures.INSTANCE
                        .buildEmptyPrimaryGroup()
                        .copy(
                            onCallRosterType = OnCallRosterType.TERTIARY,
                        )
                )
            // selectedTabIndex is fixed at 0 and onTabSelected ignores its input, so the
            // highlighted tab stays on the primary group whatever is tapped.
            LorveLorTabsHeader(
                groupRosters = sample,
                selectedTabIndex = 0,
                onTabSelected = {},
            )
        }
    val lambda_3: @Composable () -> Unit =
        @Composable {
            Surface {
                // Calls lambda_2 rather than lambda_1, since lambda_1 emits no UI.
                lambda_2()
            }
        }
}
