/*
 * Keeps the snackbar composable lambdas as fixed shared instances, so callers reuse the same
 * objects.
 */
package ralmefen.component

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.ui.snackbar.snackBar

internal object RalmeFenContentSingletons {

  val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackBarData -> snackBar(snackBarData) }

  /**
   * The host draws each SnackbarData through snackbarLambda, which applies the app's snackBar to
   * every message.
   */
  val hostLambda: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
    SnackbarHost(hostState = snackbarHostState, snackbar = snackbarLambda)
  }
}
