/*
 * Holds composable lambdas: one renders EmptyAgentsList with fixed text converted through toText,
 * and the other wraps that content in a Material Surface.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.content.toText

internal object LorveLorPagerSingletons {
    val lambda_1: @Composable () -> Unit =
        @Composable {
            EmptyAgentsList(
                emptyStringValue = "No agents ".toText(),
            )
        }
    val lambda_2: @Composable () -> Unit =
        @Composable {
            Surface {
                lambda_1()
            }
        }
}
