/*
 * Holds composable lambdas that build a sample delegate-shift screen. The surface lambda wraps the
 * content lambda, which renders the screen with a built sample shift and no agent. The snackbar
 * host lambda draws each snackbar through the snackbar lambda.
 */
package evlerio

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.content.StringValue
import app.content.TranslateState
import app.shift.ui.EvleRioScreenState
import app.ui.snackbar.snackBar
import shift.ShiftProvider

internal object EvleRioComposables {
    val surfaceLambda = @Composable {
        Surface {
            screenContentLambda()
        }
    }

    val screenContentLambda = @Composable {
        EvleRioScreenContent(
            EvleRioScreenState(
                screenTitle = StringValue.Text("Delegate Shift"),
                agent = null,
                evleRioFields = TranslateState.Data2(
                    ShiftProvider.buildSampleShift()
                )
            ),

            handleEvent = {
            },
        )
    }

    val snackbarHostLambda = @Composable { snackBarHostState: SnackbarHostState ->
        SnackbarHost(
            hostState = snackBarHostState,
            snackbar = snackbarLambda
        )
    }

    val snackbarLambda = @Composable { snackBarData: SnackbarData -> snackBar(snackBarData) }
}
