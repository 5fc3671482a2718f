/*
 * Provides a shared composable that draws the swipe-to-refresh indicator for a refresh state.
 */
package customer.assets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import theme.AppTheme

internal object CustomerAssetsContentLambda {
    /**
     * The status bar height serves as the pull distance that triggers a refresh.
     */
    val Content: @Composable (SwipeRefreshState, Dp) -> Unit =
        { state, statusBarHeight ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = statusBarHeight, backgroundColor = AppTheme.colors.surface.primary)
        }
}
