/*
 * Keeps composable lambdas as object properties, so each is built once when the object is first
 * used. One draws the themed refresh indicator. Another calls the screen content with a fixed
 * preview form from TicketSummaryScopeProvider and a no-op refresh.
 */
package approval.detail.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.content.TranslateState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator as RefreshIndicator
import theme.AppTheme
import approval.detail.preview.TicketSummaryScopeProvider

internal object ComposableSingletons {
    // refresh indicator tinted with the theme color
    val lambda1: @Composable (SwipeRefreshState, Dp) -> Unit = { it, topPadding ->
        RefreshIndicator(it, topPadding, contentColor = AppTheme.colors.primary.main)
    }

    /**
     * SwipeRefreshState(false) starts in the not-refreshing state, while showLoadingHeader is
     * still forced on.
     */
    val lambda2: @Composable () -> Unit = {
        approvalScreenContent(
            approvalForm = TranslateState.Data(TicketSummaryScopeProvider.instance()),
            sliderState = SwipeRefreshState(false),
            showLoadingHeader = true,
            onRefresh = {})
    }

    // lambda2 wrapped in a Surface
    val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
