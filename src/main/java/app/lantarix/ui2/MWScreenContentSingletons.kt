package app.lantarix.ui2

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.ui.snackbar.snackBar

/**
 * Wrapper object for screen components requiring lambda as parameter to ensure a single
 * instance of their references.
 */
object MWScreenContentSingletons {

    /**
     * Holding the lambdas in an object passes the same instance to Compose on every recomposition.
     */
    val snackbarDataContent: @Composable (SnackbarData) -> Unit = { snackBar(it) }

    /**
     * Reuses snackbarDataContent, so every snackbar renders through snackBar().
     */
    val snackbarHostContent: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(it, snackbar = snackbarDataContent)
    }

}
