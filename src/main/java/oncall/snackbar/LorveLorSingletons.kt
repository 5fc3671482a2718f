/*
 * Holds two composable lambdas for the snackbar host. snackbarHostLambda builds a SnackbarHost for
 * a given host state and draws each snackbar through snackbarDataLambda, which calls snackBar.
 */
package oncall.snackbar

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.ui.snackbar.snackBar

/** Shared composable lambdas for the snackbar host of the who's-on-call screen. */
object LorveLorSingletons {
    /**
     * snackbarDataLambda is declared below, but it is read only when this lambda runs, which
     * happens after the object has finished initializing.
     */
    val snackbarHostLambda : @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(
            hostState = it,
            snackbar = snackbarDataLambda
        )
    }

    val snackbarDataLambda : @Composable (SnackbarData) -> Unit = { snackBarData ->
        snackBar(snackBarData)
    }
}
