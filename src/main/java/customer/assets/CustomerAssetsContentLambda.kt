package customer.assets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.swiperefresh.ApprovalListState
import app.ui.swiperefresh.Slider2
import theme.AppTheme

internal object CustomerAssetsContentLambda {
    /**
     * Takes the list state and status bar height; the slider background is always the theme's
     * primary surface colour.
     */
    val Content: @Composable (ApprovalListState, Dp) -> Unit =
        { state, statusBarHeight ->
            Slider2(state = state, statusBarHeight = statusBarHeight, backgroundColor = AppTheme.colors.surface.primary)
        }
}
