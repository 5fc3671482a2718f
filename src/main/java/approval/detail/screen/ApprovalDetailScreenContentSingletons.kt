package approval.detail.screen

import androidx.compose.material.Surface
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.approval.detail.ApprovalDetailUiState
import app.content.ContentState
import app.approval.data.ApprovalDetailData
import app.ui.snackbar.snackBar

/**
 * Keeps composable lambdas as fields of one object, so each is created once when the object
 * initializes and then reused. The snackbar host lambda draws every snackbar through the data
 * lambda, and the surface lambda wraps the preview content lambda in a Surface.
 */
object ApprovalDetailScreenContentSingletons {
    /**
     * Draws each snackbar the host shows with the shared snackBar composable.
     */
    val snackbarDataLambda: @Composable (SnackbarData) -> Unit =
        { snackBarData: SnackbarData ->
            snackBar(snackBarData)
        }
    /**
     * Shows the messages queued in the given host state.
     */
    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { it: SnackbarHostState ->
        SnackbarHost(
            it,
            snackbar = snackbarDataLambda
        )
    }

    // Preview content: the detail screen filled with sample data and a no-op event handler.
    val contentLambda: @Composable () -> Unit = {
        ApprovalDetailScreenContent(
            uiState = ApprovalDetailUiState(ContentState.Loaded(ApprovalDetailData.preview())),
            onEvent = {}
        )
    }
    /**
     * Puts the sample-data preview on a Material Surface, which supplies its background and
     * content colors.
     */
    val surfaceLambda: @Composable () -> Unit = {
        Surface(
            content = contentLambda
        )
    }
}
