/*
 * Collects ready-made composable lambdas for the shift detail view. surfaceContent wraps
 * selectorContent in a Surface. selectorContent renders ShiftDetailScreenContent with state from
 * ShiftDetailPreviewData and a handler that drops every event. snackbarHost passes snackbarData to
 * SnackbarHost, and snackbarData delegates to the shared snackBar renderer.
 */
package oncall.shiftdetails.view

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.snackbar.snackBar
import com.talnero.helpdesk.R
import oncall.roster.ShiftDetailEvent
import preview.ShiftDetailPreviewData
import theme.AppTheme

object ShiftDetailComposables {
    /**
     * Draws the delegate-shift drawable tinted with the theme's icon content colour, with a
     * content description for accessibility services.
     */
    val evleRioIcon: @Composable () -> Unit = @Composable {
        Icon(
            painterResource(R.drawable.ic_delegate_shift),
            contentDescription = "Delegate Shift",
            tint = AppTheme.colors.content.icon,
        )
    }

    val snackbarData: @Composable (SnackbarData) -> Unit = @Composable { snackBarData ->
        snackBar(snackBarData)
    }

    val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(
            hostState = it,
            snackbar = snackbarData,
        )
    }

    val selectorContent: @Composable () -> Unit = {
        ShiftDetailScreenContent(
            uiState = ShiftDetailPreviewData.shiftDetailUiState(),
            handleEvent = ::ignoreSelection
        )
    }

    /**
     * A no-op handler passed by function reference, so events raised by the screen content have no
     * effect.
     */
    private fun ignoreSelection(it: ShiftDetailEvent) {}

    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = selectorContent
        )
    }
}
